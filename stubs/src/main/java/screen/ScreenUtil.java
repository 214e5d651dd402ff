// Stand-in for the ads SDK's screen helper (only its type is named).
package screen;

public final class ScreenUtil {
}
