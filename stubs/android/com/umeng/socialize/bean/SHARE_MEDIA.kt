/* Stand-in for Umeng's share platforms (com.umeng.socialize, not served here): WeChat chat and Moments. */
package com.umeng.socialize.bean

enum class SHARE_MEDIA { WEIXIN, WEIXIN_CIRCLE }
