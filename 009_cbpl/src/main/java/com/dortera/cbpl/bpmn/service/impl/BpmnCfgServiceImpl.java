/*
 * Reads and writes approval configs through a Spring Data repository and Querydsl. Paging projects
 * rows into list views. Lookup by module and the duplicate check on create share the notDeleted
 * predicate. saveBpmnCfg creates a row when no id is given and otherwise updates the stored one,
 * while deleteBpmnCfg only sets the delete flag through the repository.
 */
package com.dortera.cbpl.bpmn.service.impl;

import cn.hutool.core.util.StrUtil;

import com.dortera.cbpl.bpmn.convert.BpmnCfgConvert;
import com.dortera.cbpl.bpmn.entity.BpmnCfgDO;
import com.dortera.cbpl.bpmn.entity.QBpmnCfgDO;
import com.dortera.cbpl.bpmn.repo.BpmnCfgRepo;
import com.dortera.cbpl.bpmn.service.BpmnCfgService;
import com.dortera.cbpl.bpmn.vo.param.BpmnCfgPageParamVO;
import com.dortera.cbpl.bpmn.vo.param.BpmnCfgSaveParamVO;
import com.dortera.cbpl.bpmn.vo.resp.BpmnCfgListRespVO;
import com.dortera.cbpl.bpmn.vo.resp.BpmnCfgRespVO;
import com.dortera.yst.common.base.PagingVO;
import com.dortera.yst.common.exception.BusinessException;
import com.querydsl.core.types.Projections;
import com.querydsl.core.types.dsl.BooleanExpression;
import com.querydsl.jpa.impl.JPAQuery;
import com.querydsl.jpa.impl.JPAQueryFactory;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 审批配置：一个业务模块一条配置；删除为逻辑删除（delete_flag = 1），删除后的配置不再生效也不再列出。
 */
@Service
public class BpmnCfgServiceImpl implements BpmnCfgService {

    private static final Logger logger = LoggerFactory.getLogger(BpmnCfgServiceImpl.class);

    /**
     * Only this value marks a row deleted; 0 and null both count as live.
     */
    private static final Integer DELETED = 1;

    /**
     * Querydsl root shared by every query here.
     */
    private static final QBpmnCfgDO INSTANCE = QBpmnCfgDO.bpmnCfgDO;

    private final BpmnCfgRepo bpmnCfgRepo;

    private final JPAQueryFactory jpaQueryFactory;

    public BpmnCfgServiceImpl(final BpmnCfgRepo bpmnCfgRepo, final JPAQueryFactory jpaQueryFactory) {
        this.bpmnCfgRepo = bpmnCfgRepo;
        this.jpaQueryFactory = jpaQueryFactory;
    }

    @Override
    public PagingVO<BpmnCfgListRespVO> bpmnCfgPageBy(BpmnCfgPageParamVO pageParam) {
        // A blank moduleKey adds no filter, so the page covers all live configs.
        BooleanExpression where = notDeleted();
        if (StrUtil.isNotBlank(pageParam.getModuleKey())) {
            where = where.and(INSTANCE.moduleKey.eq(pageParam.getModuleKey()));
        }
        // Projections.bean fills the list view through its setters, matching each path by property
        // name.
        JPAQuery<BpmnCfgListRespVO> query = jpaQueryFactory
                .select(Projections.bean(BpmnCfgListRespVO.class,
                        INSTANCE.id,
                        INSTANCE.moduleKey,
                        INSTANCE.bpmnEnable,
                        INSTANCE.bpmnEnv,
                        INSTANCE.external,
                        INSTANCE.internal,
                        INSTANCE.internalBizKey
                )).from(INSTANCE).where(where);
        // Counted before ordering and paging are added, so total covers every match rather than
        // one page.
        long total = query.fetchCount();
        pageParam.fillOrders(query, INSTANCE);
        pageParam.setPaging(query);
        // Skips the row query when the count is zero.
        List<BpmnCfgListRespVO> records = total > 0 ? query.fetch() : List.of();
        return PagingVO.builder().total(total).records(records).build();
    }

    @Override
    public BpmnCfgRespVO bpmnCfgById(long id) {
        // Null when no row has this id.
        return bpmnCfgRepo.findById(id).map(BpmnCfgConvert.INSTANCE::doToVO).orElse(null);
    }

    @Override
    public BpmnCfgRespVO bpmnCfgByModule(String moduleKey) {
        // Callers read the config at once, so a missing one is an error here. Deleted rows are
        // passed over, so a module may get a new config after its old one was deleted.
        return bpmnCfgRepo.findOne(notDeleted().and(INSTANCE.moduleKey.eq(moduleKey)))
                .map(BpmnCfgConvert.INSTANCE::doToVO)
                .orElseThrow(() -> new BusinessException("[系统配置] " + moduleKey + "的审批配置不存在，请检查"));
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public Long saveBpmnCfg(BpmnCfgSaveParamVO saveParam) {
        BpmnCfgDO cfgDO;
        if (saveParam.getId() == null) {
            cfgDO = BpmnCfgConvert.INSTANCE.saveParamToDo(saveParam);
            // The duplicate check runs only on create and only against live configs.
            if (bpmnCfgRepo.exists(notDeleted().and(INSTANCE.moduleKey.eq(cfgDO.getModuleKey())))) {
                throw new BusinessException("[系统配置] " + cfgDO.getModuleKey() + "的审批配置已存在");
            }
            // Set to 0 so the new row passes notDeleted at once.
            cfgDO.setDeleteFlag(0);
        } else {
            // Throws when the id is unknown; otherwise the mapper copies the parameters onto the
            // loaded row.
            cfgDO = bpmnCfgRepo.findById(saveParam.getId())
                    .orElseThrow(() -> new BusinessException("未找到该审批配置，id" + saveParam.getId()));
            BpmnCfgConvert.INSTANCE.copySaveParamToDo(saveParam, cfgDO);
        }
        logger.info("[CBPL-BPMN] save bpmn config of {}", cfgDO.getModuleKey());
        // On create the new id comes from the saved entity.
        return bpmnCfgRepo.save(cfgDO).getId();
    }

    @Override
    public Integer deleteBpmnCfg(long id) {
        // Returns what the repository's update reports.
        return bpmnCfgRepo.updateDeleteFlag(id, DELETED);
    }

    /**
     * The isNull branch is needed because in SQL a NULL flag compared with ne(1) is not true,
     * which would hide rows that never got a flag.
     */
    private static BooleanExpression notDeleted() {
        return INSTANCE.deleteFlag.isNull().or(INSTANCE.deleteFlag.ne(DELETED));
    }
}
