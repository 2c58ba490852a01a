/*
 * Stores approval comments through a constructor-injected repository and returns their keys.
 */
package com.dortera.cbpl.bpmn.service.impl;

import com.dortera.cbpl.bpmn.entity.BpmnCommentDO;
import com.dortera.cbpl.bpmn.repo.BpmnCommentRepo;
import com.dortera.cbpl.bpmn.repo.BpmnCommentRepoProc;
import com.dortera.cbpl.bpmn.service.BpmnCommentService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

@Service
public class BpmnCommentServiceImpl implements BpmnCommentService {

    private static final Logger logger = LoggerFactory.getLogger(BpmnCommentServiceImpl.class);

    private final BpmnCommentRepo bpmnCommentRepo;

    private final BpmnCommentRepoProc bpmnCommentRepoProc;

    /**
     * Returns the id read back from the passed object after save, so the result depends on the
     * repository setting the id on that same instance rather than only on a returned copy.
     */
    @Override
    public Long insert(BpmnCommentDO bpmnComment){
        bpmnCommentRepo.save(bpmnComment);
        return bpmnComment.getId();
    }

    public BpmnCommentServiceImpl(final BpmnCommentRepo bpmnCommentRepo, final BpmnCommentRepoProc bpmnCommentRepoProc) {
        this.bpmnCommentRepo = bpmnCommentRepo;
        this.bpmnCommentRepoProc = bpmnCommentRepoProc;
    }
}
