/*
 * The service for auth records tied to a platform code, a folder id and an API code, backed by a
 * Querydsl-enabled Spring Data repository. Every query here requires deleteFlag = 0 except
 * infinitySecurityById. The list and paged queries skip blank filters. securityQueryOne instead
 * matches null fields as IS NULL, which separates platform-, folder- and API-level records. save
 * sends requests without an id to create and requests with an id to update. update and
 * updateStatus load the row first and throw if the id is null or not found. The class offers both
 * a physical batch delete and a soft delete that sets the flag to 1.
 */
package com.dortera.cbpl.infinity.server.security.service.impl;

import cn.hutool.core.bean.BeanUtil;
import cn.hutool.core.util.ObjectUtil;
import cn.hutool.core.util.StrUtil;

import com.dortera.cbpl.infinity.server.security.convert.InfinitySecurityConvert;
import com.dortera.cbpl.infinity.server.security.entity.InfinitySecurityDO;
import com.dortera.cbpl.infinity.server.security.entity.QInfinitySecurityDO;
import com.dortera.cbpl.infinity.server.security.repo.InfinitySecurityRepo;
import com.dortera.cbpl.infinity.server.security.service.InfinitySecurityService;
import com.dortera.cbpl.infinity.server.security.vo.param.InfinitySecurityPagingParamVO;
import com.dortera.cbpl.infinity.server.security.vo.param.InfinitySecurityQueryParamVO;
import com.dortera.cbpl.infinity.server.security.vo.param.InfinitySecuritySaveParamVO;
import com.dortera.cbpl.infinity.server.security.vo.resp.InfinitySecurityDetailVO;
import com.dortera.cbpl.infinity.server.security.vo.resp.InfinitySecurityPagingVO;
import com.dortera.cbpl.infinity.server.security.vo.resp.InfinitySecurityRespVO;
import com.dortera.cbpl.tool.db.PagingVO;
import com.querydsl.core.types.ExpressionUtils;
import com.querydsl.core.types.Predicate;
import com.querydsl.core.types.dsl.SimpleExpression;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.StreamSupport;

import org.springframework.data.domain.Page;
import org.springframework.data.domain.PageRequest;
import org.springframework.data.domain.Sort;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 接口认证方式扩展表(用于动态数据持久化) 服务实现
 */
@Service
public class InfinitySecurityServiceImpl implements InfinitySecurityService {

    private static final QInfinitySecurityDO Q_SECURITY = QInfinitySecurityDO.infinitySecurityDO;

    /**
     * Sorts by createTime descending, with the higher id first when createTime ties.
     */
    private static final Sort NEWEST_FIRST = Sort.by(Sort.Direction.DESC, "createTime", "id");

    private final InfinitySecurityRepo infinitySecurityRepo;

    /**
     * 按平台编码、分组id、接口编码定位一条未删除的凭证；为空的条件按空值匹配
     */
    @Override
    public InfinitySecurityDetailVO securityQueryOne(InfinitySecuritySaveParamVO param) {
        List<Predicate> predicates = new ArrayList<>();
        predicates.add(Q_SECURITY.deleteFlag.eq(0));
        // An empty string is not null, so "" is compared with = '' and not treated as IS NULL.
        predicates.add(eqOrNull(Q_SECURITY.platformCode, param.getPlatformCode()));
        predicates.add(eqOrNull(Q_SECURITY.folderId, param.getFolderId()));
        predicates.add(eqOrNull(Q_SECURITY.apiCode, param.getApiCode()));
        Iterable<InfinitySecurityDO> found = infinitySecurityRepo.findAll(ExpressionUtils.allOf(predicates), NEWEST_FIRST);
        // Keeps the newest row when several match, and returns null when none do.
        return StreamSupport.stream(found.spliterator(), false).findFirst()
                .map(InfinitySecurityConvert.INSTANCE::doToVO)
                .orElse(null);
    }

    /**
     * 无id新增，有id更新
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public Long save(InfinitySecuritySaveParamVO param) {
        // create and update run inside save's transaction. Either may throw, and that rolls the
        // transaction back.
        if (ObjectUtil.isNull(param.getId())) {
            return create(param);
        }
        return update(param);
    }

    /**
     * An id, when given, narrows the page to at most one row. The other filters work as in the
     * unpaged list.
     */
    @Override
    public PagingVO<InfinitySecurityPagingVO> infinitySecurityPageBy(InfinitySecurityPagingParamVO param) {
        List<Predicate> predicates = new ArrayList<>();
        predicates.add(Q_SECURITY.deleteFlag.eq(0));
        if (ObjectUtil.isNotNull(param.getId())) {
            predicates.add(Q_SECURITY.id.eq(param.getId()));
        }
        addFilters(predicates, param.getPlatformCode(), param.getFolderId(), param.getApiCode());
        Page<InfinitySecurityDO> page = infinitySecurityRepo.findAll(ExpressionUtils.allOf(predicates),
                PageRequest.of(param.getPageNumber(), param.getSize(), NEWEST_FIRST));
        // hutool's BeanUtil copies properties by name. Fields the row lacks stay null in the
        // paging view.
        List<InfinitySecurityPagingVO> records = page.getContent().stream()
                .map(row -> BeanUtil.copyProperties(row, InfinitySecurityPagingVO.class))
                .collect(Collectors.toList());
        return new PagingVO<>(page.getTotalElements(), records);
    }

    @Override
    public List<InfinitySecurityRespVO> infinitySecurityByParam(InfinitySecurityQueryParamVO param) {
        List<Predicate> predicates = new ArrayList<>();
        predicates.add(Q_SECURITY.deleteFlag.eq(0));
        addFilters(predicates, param.getPlatformCode(), param.getFolderId(), param.getApiCode());
        Iterable<InfinitySecurityDO> found = infinitySecurityRepo.findAll(ExpressionUtils.allOf(predicates), NEWEST_FIRST);
        return StreamSupport.stream(found.spliterator(), false)
                .map(row -> BeanUtil.copyProperties(row, InfinitySecurityRespVO.class))
                .collect(Collectors.toList());
    }

    @Override
    public InfinitySecurityDetailVO infinitySecurityById(Long id) {
        // Returns null when the id is absent. Soft-deleted rows are still returned, because this
        // lookup does not check deleteFlag.
        return infinitySecurityRepo.findById(id).map(InfinitySecurityConvert.INSTANCE::doToVO).orElse(null);
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public Long create(InfinitySecuritySaveParamVO param) {
        InfinitySecurityDO security = InfinitySecurityConvert.INSTANCE.saveParamToDO(param);
        // 新增时不使用入参的id
        security.setId(null);
        return infinitySecurityRepo.save(security).getId();
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public Long update(InfinitySecuritySaveParamVO param) {
        // Throws when the id is null or not found, and that rolls back the transaction.
        InfinitySecurityDO security = findById(param.getId());
        // Merges the request into the loaded row before saving, so fields are updated in place.
        InfinitySecurityConvert.INSTANCE.saveParamMergeToDO(param, security);
        return infinitySecurityRepo.save(security).getId();
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void updateStatus(Long id, String status) {
        // Stores the status string as given, without checking its value.
        InfinitySecurityDO security = findById(id);
        security.setStatus(status);
        infinitySecurityRepo.save(security);
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public long delete(List<Long> ids) {
        // Ids that do not exist are skipped silently, and the count reflects only rows found. Rows
        // are removed physically, not just flagged.
        List<InfinitySecurityDO> rows = infinitySecurityRepo.findAllById(ids);
        infinitySecurityRepo.deleteAllInBatch(rows);
        return rows.size();
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public long updateDeleteFlag(List<Long> ids) {
        // A soft delete. Flagged rows drop out of every query here that filters deleteFlag = 0,
        // but infinitySecurityById still returns them.
        List<InfinitySecurityDO> rows = infinitySecurityRepo.findAllById(ids);
        rows.forEach(row -> row.setDeleteFlag(1));
        infinitySecurityRepo.saveAll(rows);
        return rows.size();
    }

    /**
     * Checks for null first so the caller gets this message instead of the repository's own
     * exception for a null id.
     */
    private InfinitySecurityDO findById(Long id) {
        if (ObjectUtil.isNull(id)) {
            throw new RuntimeException("id不能为空");
        }
        return infinitySecurityRepo.findById(id)
                .orElseThrow(() -> new RuntimeException("未找到接口认证信息，id" + id));
    }

    /**
     * A blank string or null id adds no condition. securityQueryOne uses eqOrNull for the opposite
     * behaviour.
     */
    private static void addFilters(List<Predicate> predicates, String platformCode, Long folderId, String apiCode) {
        if (StrUtil.isNotBlank(platformCode)) {
            predicates.add(Q_SECURITY.platformCode.eq(platformCode));
        }
        if (ObjectUtil.isNotNull(folderId)) {
            predicates.add(Q_SECURITY.folderId.eq(folderId));
        }
        if (StrUtil.isNotBlank(apiCode)) {
            predicates.add(Q_SECURITY.apiCode.eq(apiCode));
        }
    }

    /**
     * Null turns into IS NULL, and any other value into =. For example, folderId null gives
     * folder_id IS NULL, and folderId 7 gives folder_id = 7.
     */
    private static <V> Predicate eqOrNull(SimpleExpression<V> path, V value) {
        return ObjectUtil.isNull(value) ? path.isNull() : path.eq(value);
    }

    public InfinitySecurityServiceImpl(final InfinitySecurityRepo infinitySecurityRepo) {
        this.infinitySecurityRepo = infinitySecurityRepo;
    }
}
