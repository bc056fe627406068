package stark.common.core.splash;

/**
 * Stand-in for the maker's SDK splash check: whether the splash may go on.
 */
public interface SplashChecker {
    boolean check();
}
