// Stand-in for the Play Core app update options.
package appupdate;

public class UpdateOptions {
    public static UpdateOptions defaults() {
        return new UpdateOptions();
    }
}
