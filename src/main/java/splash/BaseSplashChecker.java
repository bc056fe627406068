/*
 * Base SplashChecker whose check returns false unless a subclass overrides it.
 */
package splash;

import stark.common.core.splash.SplashChecker;

public abstract class BaseSplashChecker implements SplashChecker {

    @Override
    public boolean check() {
        return false;
    }
}
