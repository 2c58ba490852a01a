package com.dortera.cbpl.sns.inbox.repo;

import com.elitescloud.cloudt.common.base.ApiResult;
import com.dortera.cbpl.tool.db.PagingVO;
import com.dortera.cbpl.sns.inbox.domain.InboxType;
import com.dortera.cbpl.sns.inbox.vo.param.InboxPageParamVO;
import com.dortera.cbpl.sns.inbox.vo.save.InboxSaveParamVO;

import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Stream;

/**
 * 墙内信消息接收数据库仓库读取器
 *
 */
public interface InboxReader {

    /**
     * 统计各类未读消息
     *
     * @param reader 消息接收方
     * @param types  消息类型(站内消息、待办消息，预警消息等)
     * @return 各消息数量
     */
    Map<InboxType, Long> countUnread(String reader, Stream<InboxType> types);

    /**
     * 查询墙内信
     *
     * @param params 查询条件
     * @return 消息列表和分页数据
     */
    PagingVO<? extends InboxSaveParamVO> find(InboxPageParamVO params);

    /**
     * 阅读
     *
     * @param type   消息主题
     * @param id     内容ID
     * @param reader 阅读人ID
     * @return 阅读报告
     */
    Optional<? extends InboxSaveParamVO> read(InboxType type, String id, String reader);

    /**
     * 阅读全部
     *
     * @param type   消息主题
     * @param reader 阅读人ID
     * @return 阅读报告
     */
    ApiResult<Void> readAllMessages(InboxType type, String reader);

    /**
     * 获取当前可配置过消息类型
     * @return 消息类型编码和名称列表
     */
    List<Map<String, String>> getMsgType();


}
