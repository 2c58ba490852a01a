/*
 * Integration tests that send to-do messages with InboxUtil and check them twice: directly in the
 * SNS_INBOX_TODO Mongo collection, and through InboxReader's find, countUnread, read and
 * readAllMessages. Each test makes fresh reader ids, template codes and subjects with uid(), so
 * documents left in the shared stores by other runs don't match its filters. A subject filter also
 * matches longer subjects that begin with the given text, so subject + " 1" and subject + " 2"
 * both come back under subject. The helpers build page parameters, cast paged records to
 * InboxRespVO, and extract subjects or the unread count.
 */
package com.dortera.cbpl.sns;

import cn.hutool.core.util.IdUtil;

import com.dortera.cbpl.sns.common.domain.SnsPayload;
import com.dortera.cbpl.sns.inbox.domain.InboxType;
import com.dortera.cbpl.sns.inbox.repo.InboxReader;
import com.dortera.cbpl.sns.inbox.util.InboxUtil;
import com.dortera.cbpl.sns.inbox.vo.param.InboxPageParamVO;
import com.dortera.cbpl.sns.inbox.vo.resp.InboxRespVO;
import com.dortera.cbpl.sns.inbox.vo.save.InboxSaveParamVO;
import com.dortera.cbpl.sns.template.entity.MsgTemplateDO;
import com.dortera.cbpl.sns.template.entity.MsgTemplateLinkDO;
import com.dortera.cbpl.sns.template.repo.MsgTemplateLinkRepo;
import com.dortera.cbpl.sns.template.repo.MsgTemplateRepo;
import com.dortera.cbpl.tool.core.bean.BeanUtils;
import com.dortera.cbpl.tool.db.PagingVO;

import java.time.LocalDateTime;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Stream;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.data.mongodb.core.MongoTemplate;
import org.springframework.data.mongodb.core.query.Criteria;
import org.springframework.data.mongodb.core.query.Query;

import static org.assertj.core.api.Assertions.assertThat;

/**
 * The inbox (036 reader, 038 sender) against the Mongo server of the stub-servers process and the
 * message templates in MariaDB.
 */
@SpringBootTest
@AutoConfigureMockMvc
class InboxTest {

    @Autowired
    private InboxReader inboxReader;
    @Autowired
    private MongoTemplate mongoTemplate;
    @Autowired
    private MsgTemplateRepo msgTemplateRepo;
    @Autowired
    private MsgTemplateLinkRepo msgTemplateLinkRepo;

    /**
     * Minimal SnsPayload whose getters return the record components unchanged; tests pass either
     * null or a map with an eventType entry as extInfo.
     */
    record Payload(String subject, String content, Object extInfo) implements SnsPayload {
        @Override
        public String getSubject() {
            return subject;
        }

        @Override
        public String getContent() {
            return content;
        }

        @Override
        public Object getExtInfo() {
            return extInfo;
        }
    }

    /**
     * Random UUID without dashes, used to keep reader ids, codes and subjects distinct from
     * anything else in the stores.
     */
    private static String uid() {
        return IdUtil.fastSimpleUUID();
    }

    /**
     * Always sends an INBOX_TODO message with fixed content; an empty tos set gives a message
     * every reader sees, as the third test relies on.
     */
    private static void send(Set<String> tos, String subject, Object extInfo) {
        InboxUtil.sendInbox(InboxType.INBOX_TODO, tos, new Payload(subject, "请处理", extInfo));
        try {
            Thread.sleep(5); // distinct creation times, so the order is known
        } catch (InterruptedException e) {
            // Restores the interrupt flag rather than dropping it; the message has already been
            // sent, so only the spacing is lost.
            Thread.currentThread().interrupt();
        }
    }

    /**
     * Filters by recipient and subject only; page size and page number keep the VO's defaults
     * unless a test sets them.
     */
    private static InboxPageParamVO params(String reader, String subject) {
        InboxPageParamVO params = new InboxPageParamVO();
        params.setRecipientId(reader);
        params.setSubject(subject);
        return params;
    }

    private List<InboxRespVO> find(InboxPageParamVO params) {
        // Returns only the current page's records; the cast is needed because the page is typed as
        // ? extends InboxSaveParamVO.
        return inboxReader.find(params).getRecords().stream().map(InboxRespVO.class::cast).toList();
    }

    private List<String> subjects(InboxPageParamVO params) {
        return find(params).stream().map(InboxRespVO::getSubject).toList();
    }

    private long unread(String reader) {
        // Asks for the INBOX_TODO count alone and reads it back from the returned map; unboxing
        // throws if that key is absent.
        return inboxReader.countUnread(reader, Stream.of(InboxType.INBOX_TODO)).get(InboxType.INBOX_TODO);
    }

    @Test
    void aSentMessageIsStoredInTheCollectionOfItsTypeAndReadBackWithItsTemplate() {
        String reader = uid();
        String code = "T-" + uid();
        String linkCode = "L-" + uid();
        // tmplDesc holds the link code, tying the template to the link row saved next; both feed
        // the extInfo checked below.
        msgTemplateRepo.save(new MsgTemplateDO().setTmplCode(code).setTmplName("审批待办").setTmplDesc(linkCode));
        msgTemplateLinkRepo.save(new MsgTemplateLinkDO().setLinkCode(linkCode).setLinkVal2("/pages/todo"));
        String subject = "订单 " + uid();
        // The content holds an anchor whose href is expected back as linkUrl in the extInfo.
        InboxUtil.sendInbox(InboxType.INBOX_TODO, Set.of(reader), new Payload(subject,
                "请<a href=\"https://127.0.0.1/todo/1\">处理</a>", Map.of("eventType", code)));

        // Reads the raw document from the per-type collection, so storage is checked independently
        // of InboxReader.
        List<InboxRespVO> stored = mongoTemplate.find(Query.query(Criteria.where("subject").is(subject)),
                InboxRespVO.class, "SNS_INBOX_TODO");
        assertThat(stored).singleElement().satisfies(m -> {
            assertThat(m.getTos()).containsExactly(reader);
            assertThat(m.getType()).isEqualTo(InboxType.INBOX_TODO);
        });

        PagingVO<? extends InboxSaveParamVO> page = inboxReader.find(params(reader, subject));
        assertThat(page.getTotal()).isEqualTo(1);
        InboxRespVO found = (InboxRespVO) page.getRecords().get(0);
        assertThat(found.getId()).isEqualTo(stored.get(0).getId());
        assertThat(found.isReadFlag()).isFalse();
        // extInfo comes back enriched: the sent eventType, the template name found by that code,
        // the link row's linkVal2 as linkUrl2, and the URL taken from the content as linkUrl.
        assertThat(BeanUtils.beanToMap(found.getExtInfo())).containsEntry("eventType", code)
                .containsEntry("msgTypeName", "审批待办").containsEntry("linkUrl2", "/pages/todo")
                .containsEntry("linkUrl", "https://127.0.0.1/todo/1");
        // getMsgType lists templates as code/name maps, so the template saved above must be among
        // them.
        assertThat(inboxReader.getMsgType()).contains(Map.of("code", code, "name", "审批待办"));

        // a bare link ends where the address ends, with Chinese text right after it
        Map.of("请访问 https://127.0.0.1/g/approve/2，谢谢", "https://127.0.0.1/g/approve/2",
                "详见https://127.0.0.1/g/q。", "https://127.0.0.1/g/q").forEach((content, link) -> {
            // Each case gets its own subject, so find(...).get(0) picks exactly the message just
            // sent.
            String linked = "链接 " + uid();
            InboxUtil.sendInbox(InboxType.INBOX_TODO, Set.of(reader), new Payload(linked, content, Map.of("eventType", code)));
            assertThat(BeanUtils.beanToMap(find(params(reader, linked)).get(0).getExtInfo())).containsEntry("linkUrl", link);
        });
    }

    @Test
    void readingLowersTheUnreadCountAndReadAllClearsIt() {
        String reader = uid();
        String subject = "读 " + uid();
        // Baseline count, so the checks below are relative to whatever the reader already had.
        long before = unread(reader);
        send(Set.of(reader), subject + " 1", null);
        // Also goes to a second random recipient; it still counts once for reader.
        send(Set.of(reader, uid()), subject + " 2", null);
        assertThat(unread(reader)).isEqualTo(before + 2);

        InboxRespVO first = find(params(reader, subject + " 1")).get(0);
        // read gives a non-empty Optional here because reader is a recipient of this message.
        assertThat(inboxReader.read(InboxType.INBOX_TODO, first.getId(), reader)).isPresent();
        assertThat(unread(reader)).isEqualTo(before + 1);
        assertThat(find(params(reader, subject + " 1")).get(0).isReadFlag()).isTrue();

        InboxPageParamVO unreadOnly = params(reader, subject);
        // true keeps only unread messages and false keeps only read ones, not all: message 2 is
        // the one still unread, message 1 the one read.
        unreadOnly.setUnread(true);
        assertThat(subjects(unreadOnly)).containsExactly(subject + " 2");
        unreadOnly.setUnread(false);
        assertThat(subjects(unreadOnly)).containsExactly(subject + " 1");

        assertThat(inboxReader.readAllMessages(InboxType.INBOX_TODO, reader).isSuccess()).isTrue();
        assertThat(unread(reader)).isZero();
        assertThat(find(params(reader, subject))).allMatch(InboxRespVO::isReadFlag);
    }

    @Test
    void aMessageForOthersIsNeitherFoundNorMarkedReadButOneForEveryoneIs() {
        String reader = uid();
        String other = uid();
        String subject = "他人 " + uid();
        send(Set.of(other), subject + " 私信", null);
        // An empty recipient set makes this message visible to both readers.
        send(Set.of(), subject + " 公告", null);

        assertThat(subjects(params(reader, subject))).containsExactly(subject + " 公告");
        // Newest first: the announcement was sent after the private message, so it leads.
        assertThat(subjects(params(other, subject))).containsExactly(subject + " 公告", subject + " 私信");

        InboxRespVO forOther = find(params(other, subject + " 私信")).get(0);
        // reader is not a recipient, so neither call may put reader into this document's read map;
        // their results are ignored.
        inboxReader.read(InboxType.INBOX_TODO, forOther.getId(), reader);
        inboxReader.readAllMessages(InboxType.INBOX_TODO, reader);
        InboxRespVO stored = mongoTemplate.findById(forOther.getId(), InboxRespVO.class, "SNS_INBOX_TODO");
        assertThat(stored.getRead()).doesNotContainKey(reader);
        // readAllMessages still marks the broadcast read for reader, so every message reader can
        // see is flagged.
        assertThat(find(params(reader, subject))).allMatch(InboxRespVO::isReadFlag);
    }

    @Test
    void pagesNewestFirstAndFiltersByMessageTypeAndTime() {
        String reader = uid();
        String subject = "页 " + uid();
        String code = "T-" + uid();
        // One second before sending, so all three messages fall after it.
        LocalDateTime start = LocalDateTime.now().minusSeconds(1);
        send(Set.of(reader), subject + " 1", Map.of("eventType", code));
        // null extInfo means no eventType, so this message drops out of the type filter below.
        send(Set.of(reader), subject + " 2", null);
        send(Set.of(reader), subject + " 3", Map.of("eventType", code));

        InboxPageParamVO page = params(reader, subject);
        // Size 2 over 3 messages: page 1 holds 3 and 2 (newest first), page 2 holds 1, and the
        // total still counts all 3.
        page.setSize(2);
        PagingVO<? extends InboxSaveParamVO> first = inboxReader.find(page);
        assertThat(first.getTotal()).isEqualTo(3);
        assertThat(subjects(page)).containsExactly(subject + " 3", subject + " 2");
        page.setCurrent(2);
        assertThat(subjects(page)).containsExactly(subject + " 1");

        InboxPageParamVO byType = params(reader, subject);
        byType.setMsgType(code);
        assertThat(subjects(byType)).containsExactly(subject + " 3", subject + " 1");

        InboxPageParamVO byTime = params(reader, subject);
        byTime.setSinceTime(start);
        byTime.setUntilTime(LocalDateTime.now().plusSeconds(1));
        assertThat(subjects(byTime)).hasSize(3);
        byTime.setSinceTime(LocalDateTime.now().plusSeconds(1));
        byTime.setUntilTime(null);
        // A start time in the future excludes every message.
        assertThat(subjects(byTime)).isEmpty();
        byTime.setSinceTime(null);
        // Every message was sent after start, so an end time at start excludes them all.
        byTime.setUntilTime(start);
        assertThat(subjects(byTime)).isEmpty();
    }
}
