// Stand-in for the ads SDK's shared environment holder.
package adutil;

import screen.ScreenUtil;

public final class AdEnvironment {
    public static final ScreenUtil screenUtil = new ScreenUtil();
}
