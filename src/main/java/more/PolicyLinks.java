/*
 * Exposes the privacy policy and terms URLs as constants taken from BaseWebviewActivity's
 * defaults.
 */
package more;

import stark.common.basic.base.BaseWebviewActivity;

public class PolicyLinks {
    /**
     * 隐私政策链接
     */
    public static final String privacyUrl = BaseWebviewActivity.DEF_PRIVACY;
    /**
     * 用户协议链接
     */
    public static final String termsUrl = BaseWebviewActivity.DEF_TERMS;
}
