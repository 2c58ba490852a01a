package com.dortera.cbpl.sns.inbox.util;

import com.dortera.cbpl.sns.common.domain.SnsPayload;
import com.dortera.cbpl.sns.inbox.domain.InboxType;
import com.dortera.cbpl.sns.inbox.service.InboxService;
import com.dortera.cbpl.tool.extra.spring.SpringUtils;

import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

/**
 * 内部使用的工具类
 */
@Component
public class InboxUtil {

    /**
     * 日志
     */
    private static final Logger logger = LoggerFactory.getLogger(InboxUtil.class);

    /**
     * 消息内容中的链接: a 标签的 href, 否则第一个 http(s) 地址（可见 ASCII 字符, 止于空白、引号、尖括号或非 ASCII 字符）
     */
    private static final Pattern LINK_HREF = Pattern.compile("href\\s*=\\s*[\"']([^\"']*)[\"']", Pattern.CASE_INSENSITIVE);
    private static final Pattern LINK_URL = Pattern.compile("https?://[\\p{Graph}&&[^\"'<>]]+");

    /**
     * 信件发送
     *
     * @param inboxType 信件类型
     * @param tos       收件人
     * @param payload   消息体
     */
    public static void sendInbox(InboxType inboxType, Set<String> tos, SnsPayload payload) {
        // Looked up on every call rather than injected, because this method is static; the
        // Spring context must already be running and hold an InboxService bean.
        InboxService inboxService = SpringUtils.getBean(InboxService.class);
        inboxService.sendInbox(inboxType, tos, payload);
    }

    /**
     * 消息内容中的链接地址
     *
     * @param content 消息内容
     * @return 链接地址, 没有链接时为 null
     */
    public String getTempLinkUrl(String content) {
        Matcher href = LINK_HREF.matcher(content);
        if (href.find()) {
            return href.group(1);
        }
        Matcher url = LINK_URL.matcher(content);
        return url.find() ? url.group() : null;
    }
}
