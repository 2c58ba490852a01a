package com.dortera.cbpl.sns.bot.version;

import com.dortera.cbpl.tool.version.annotation.PhoenixVersion;

/**
 * Sns消息版本标志
 *
 */
@PhoenixVersion(code = "SNS-BOT", description = "SNS-机器人通知")
public class PhoenixSnsBotVersion {

}
