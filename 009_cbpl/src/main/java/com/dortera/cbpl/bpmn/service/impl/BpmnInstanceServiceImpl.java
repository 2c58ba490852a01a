/*
 * Stores and reads approval instances. insert maps a result into a new row carrying the caller's
 * business key, updateBpmnStatus overwrites the status of one row, and rows are found by id or by
 * module plus business key.
 */
package com.dortera.cbpl.bpmn.service.impl;

import com.dortera.cbpl.bpmn.convert.BpmnInstanceConvert;
import com.dortera.cbpl.bpmn.entity.BpmnInstanceDO;
import com.dortera.cbpl.bpmn.entity.QBpmnInstanceDO;
import com.dortera.cbpl.bpmn.repo.BpmnInstanceRepo;
import com.dortera.cbpl.bpmn.service.BpmnInstanceService;
import com.dortera.cbpl.bpmn.udc.BpmnModule;
import com.dortera.cbpl.bpmn.vo.resp.BpmnInstanceRespVO;
import com.dortera.cbpl.bpmn.vo.resp.BpmnResultRespVO;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 审批实例
 */
@Service
public class BpmnInstanceServiceImpl implements BpmnInstanceService {

    private static final QBpmnInstanceDO INSTANCE = QBpmnInstanceDO.bpmnInstanceDO;

    private final BpmnInstanceRepo bpmnInstanceRepo;

    public BpmnInstanceServiceImpl(final BpmnInstanceRepo bpmnInstanceRepo) {
        this.bpmnInstanceRepo = bpmnInstanceRepo;
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public Long insert(BpmnResultRespVO resultVO, String bizKey) {
        BpmnInstanceDO instanceDO = BpmnInstanceConvert.INSTANCE.paramToDO(resultVO);
        // Set after mapping, so the caller's key wins over anything the mapper filled.
        instanceDO.setBizKey(bizKey);
        return bpmnInstanceRepo.save(instanceDO).getId();
    }

    @Override
    public BpmnInstanceDO bpmnInstanceById(Long id) {
        return bpmnInstanceRepo.findById(id).orElse(null);
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public long updateBpmnStatus(long id, String status) {
        // Returns 1 when the row existed and was saved, and 0 when no row has the id; any status
        // string is accepted.
        return bpmnInstanceRepo.findById(id).map(instanceDO -> {
            instanceDO.setBpmnStatus(status);
            bpmnInstanceRepo.save(instanceDO);
            return 1L;
        }).orElse(0L);
    }

    @Override
    public BpmnInstanceRespVO bpmnInstanceByModuleBizKey(BpmnModule moduleKey, String bizKey) {
        // Null when no row matches; findOne throws if several rows share the module and business
        // key.
        return bpmnInstanceRepo.findOne(INSTANCE.moduleKey.eq(moduleKey.getCode()).and(INSTANCE.bizKey.eq(bizKey)))
                .map(BpmnInstanceConvert.INSTANCE::doToVO)
                .orElse(null);
    }
}
