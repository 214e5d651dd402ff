// Stand-in for the Play Core review info: which app's review flow to launch.
package review;

public class ReviewInfo {
    public final String packageName;

    public ReviewInfo(String packageName) {
        this.packageName = packageName;
    }
}
