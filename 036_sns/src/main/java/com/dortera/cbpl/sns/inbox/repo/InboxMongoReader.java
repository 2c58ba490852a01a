package com.dortera.cbpl.sns.inbox.repo;

import com.elitescloud.cloudt.common.base.ApiResult;
import com.dortera.cbpl.tool.db.PagingVO;
import com.dortera.cbpl.sns.inbox.domain.InboxType;
import com.dortera.cbpl.sns.inbox.mongo.InboxPageQuery;
import com.dortera.cbpl.sns.inbox.mongo.InboxUnreadQuery;
import com.dortera.cbpl.sns.inbox.util.InboxUtil;
import com.dortera.cbpl.sns.inbox.vo.param.InboxPageParamVO;
import com.dortera.cbpl.sns.inbox.vo.resp.InboxRespVO;
import com.dortera.cbpl.sns.inbox.vo.save.InboxSaveParamVO;
import com.dortera.cbpl.sns.template.entity.MsgTemplateDO;
import com.dortera.cbpl.sns.template.entity.MsgTemplateLinkDO;
import com.dortera.cbpl.sns.template.repo.MsgTemplateLinkRepo;
import com.dortera.cbpl.sns.template.repo.MsgTemplateRepo;
import com.dortera.cbpl.tool.core.bean.BeanUtils;

import java.time.Instant;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import lombok.RequiredArgsConstructor;
import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.data.mongodb.core.MongoTemplate;
import org.springframework.data.mongodb.core.query.Criteria;
import org.springframework.data.mongodb.core.query.Query;
import org.springframework.data.mongodb.core.query.Update;
import org.springframework.stereotype.Service;

/**
 * 消息接收数据库仓库读取器Mongo实现
 *
 */
@Service
@RequiredArgsConstructor
public class InboxMongoReader implements InboxReader {

    private static final Logger logger = LoggerFactory.getLogger(InboxMongoReader.class);

    private final MongoTemplate mongoTemplate;
    private final MsgTemplateRepo msgTemplateRepo;
    private final MsgTemplateLinkRepo msgTemplateLinkRepo;
    private final InboxUtil inboxUtil;
    private Class<InboxRespVO> getEntityClass() {
        return InboxRespVO.class;
    }

    /**
     * 统计各类未读消息
     *
     * @param reader 消息接收方
     * @param types  消息类型(站内消息、待办消息，预警消息等)
     * @return 各消息数量
     */
    @Override
    public Map<InboxType, Long> countUnread(String reader, Stream<InboxType> types) {
        return types
                .collect(
                        Collectors.toMap(
                                type -> type,
                                type -> InboxUnreadQuery.builder().type(type).reader(reader).build()
                                        .count(mongoTemplate)
                        )
                );
    }

    /**
     * 查询墙内信
     *
     * @param params 查询条件
     * @return 消息列表和分页数据
     */
    @Override
    public PagingVO<? extends InboxSaveParamVO> find(InboxPageParamVO params) {
        PagingVO<InboxRespVO> result = InboxPageQuery.builder().params(params).build().paging(mongoTemplate, getEntityClass());
        if(result.getTotal() > 0L) {
            //回填数据
            List<InboxRespVO> records = result.getRecords();
            Map<String, List<MsgTemplateDO>> tmplList = msgTemplateRepo.findAll().stream().collect(Collectors.groupingBy(MsgTemplateDO::getTmplCode));
            Map<String, List<MsgTemplateLinkDO>> templateLinkList = msgTemplateLinkRepo.findAll().stream().collect(Collectors.groupingBy(MsgTemplateLinkDO::getLinkCode));

            records.forEach(record -> {
                Map<String, Object> extInfo = BeanUtils.beanToMap(record.getExtInfo());
                if(extInfo.get("eventType") != null) {
                    extInfo.put("msgTypeName", CollectionUtils.isNotEmpty(tmplList.get(extInfo.get("eventType").toString())) ? tmplList.get(extInfo.get("eventType").toString()).get(0).getTmplName(): "");
                    String tempCode = CollectionUtils.isNotEmpty(tmplList.get(extInfo.get("eventType").toString())) ? tmplList.get(extInfo.get("eventType").toString()).get(0).getTmplDesc():"";
                    if(StringUtils.isNotEmpty(tempCode)) {
                        extInfo.put("linkUrl2", CollectionUtils.isNotEmpty(templateLinkList.get(tempCode)) ? templateLinkList.get(tempCode).get(0).getLinkVal2():"");
                    }
                }
                if(extInfo.get("linkUrl") == null && StringUtils.isNotEmpty(record.getContent())) {
                    String linkUrl = inboxUtil.getTempLinkUrl(record.getContent());
                    extInfo.put("linkUrl", linkUrl);
                }
                record.setExtInfo(extInfo);
                record.setReadFlag(!record.getRead().isEmpty() && record.getRead().size() >0 && record.getRead().containsKey(params.getRecipientId()));
            });
        }
        return result;
    }

    /**
     * 阅读
     *
     * @param type   消息主题
     * @param id     内容ID
     * @param reader 阅读人ID
     * @return 阅读报告
     */
    @Override
    public Optional<? extends InboxSaveParamVO> read(InboxType type, String id, String reader) {
        InboxRespVO message = mongoTemplate.findById(id, getEntityClass(), type.getStoreName());
        if (message == null) {
            return Optional.empty();
        }
        Update update = Update.update("read." + reader, Instant.now());
        Query query = Query
                .query(
                        Criteria
                                .where("_id").is(id)
                                .orOperator(
                                        Criteria.where("tos").size(0),  // tos数组为空的全部都可以阅读
                                        Criteria.where("tos").is(reader) // tos数组中包含此reader的也可阅读
                                )
                );
        mongoTemplate.findAndModify(query, update, getEntityClass(), type.getStoreName());
        return Optional.of(message);
    }

    /**
     * 阅读全部
     *
     * @param type   消息主题
     * @param reader 阅读人ID
     * @return 阅读报告
     */
    @Override
    public ApiResult<Void> readAllMessages(InboxType type, String reader) {
        Update uptReadNum = Update.update("read." + reader, Instant.now());

        Query query = Query
                .query(new Criteria()
                        .orOperator(
                                Criteria.where("tos").size(0),  // tos数组为空的全部都可以阅读
                                Criteria.where("tos").is(reader) // tos数组中包含此reader的也可阅读
                        )
                );

        mongoTemplate.updateMulti(query, uptReadNum, getEntityClass(), type.getStoreName());
        return ApiResult.ok();
    }

    /**
     * 获取当前可配置过消息类型
     * @return 消息类型编码和名称列表
     */
    @Override
    public List<Map<String, String>> getMsgType() {
        List<MsgTemplateDO> tmplDo = msgTemplateRepo.findAll();
        List<Map<String, String>> result = new ArrayList<>();
        tmplDo.forEach(tmpl -> {
            Map<String, String> map = new HashMap<>();
            map.put("code", tmpl.getTmplCode());
            map.put("name", tmpl.getTmplName());
            result.add(map);
        });

        return result;
    }

}
