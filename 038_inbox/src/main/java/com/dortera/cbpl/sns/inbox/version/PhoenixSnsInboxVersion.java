package com.dortera.cbpl.sns.inbox.version;

import com.dortera.cbpl.tool.version.annotation.PhoenixVersion;

/**
 * 站内信模块版本标识
 */
@PhoenixVersion(code = "SNS-INBOX", description = "SNS-站内信通知")
public class PhoenixSnsInboxVersion {
}
