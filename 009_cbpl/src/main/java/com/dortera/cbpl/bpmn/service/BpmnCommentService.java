package com.dortera.cbpl.bpmn.service;

import com.dortera.cbpl.bpmn.entity.BpmnCommentDO;

/**
 * Stores approval comments; insert returns the id of the saved record.
 */
public interface BpmnCommentService {
    /**
     * 保存批注
     * @param commentDO commentDO
     * @return 记录id
     */
    Long insert(BpmnCommentDO commentDO);
}
