/*
 * The service that backs CRUD and lookup for external platforms through a Querydsl-enabled Spring
 * Data repository. The paged and list queries share one predicate builder that always excludes
 * rows whose delete flag is not 0, and both sort newest first. Save creates the platform when no
 * id is given; otherwise it loads the stored row, merges the request into it and saves. Delete
 * removes rows physically in one batch. queryOneAuth picks the newest live platform for a platform
 * code and organisation code.
 */
package com.dortera.cbpl.infinity.server.platform.service.impl;

import cn.hutool.core.util.ObjectUtil;
import cn.hutool.core.util.StrUtil;

import com.dortera.cbpl.infinity.server.platform.convert.InfinityPlatformConvert;
import com.dortera.cbpl.infinity.server.platform.entity.InfinityPlatformDO;
import com.dortera.cbpl.infinity.server.platform.entity.QInfinityPlatformDO;
import com.dortera.cbpl.infinity.server.platform.repo.InfinityPlatformRepo;
import com.dortera.cbpl.infinity.server.platform.service.InfinityPlatformService;
import com.dortera.cbpl.infinity.server.platform.vo.param.InfinityPlatformParamVO;
import com.dortera.cbpl.infinity.server.platform.vo.param.PlatformPagingParamVO;
import com.dortera.cbpl.infinity.server.platform.vo.param.PlatformQueryParamVO;
import com.dortera.cbpl.infinity.server.platform.vo.param.PlatformSaveParamVO;
import com.dortera.cbpl.infinity.server.platform.vo.resp.InfinityPlatformRespVO;
import com.dortera.cbpl.infinity.server.platform.vo.resp.PlatformPagingVO;
import com.dortera.cbpl.infinity.server.platform.vo.resp.PlatformRespVO;
import com.dortera.cbpl.infinity.server.router.convert.RouterConvert;
import com.dortera.cbpl.infinity.server.router.vo.param.InfinityRouterParamVO;
import com.dortera.cbpl.tool.db.PagingVO;
import com.querydsl.core.types.ExpressionUtils;
import com.querydsl.core.types.Predicate;
import com.querydsl.core.types.dsl.Expressions;
import com.querydsl.core.types.dsl.StringPath;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.springframework.data.domain.Page;
import org.springframework.data.domain.PageRequest;
import org.springframework.data.domain.Sort;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * infinity_platform 业务实现
 */
@Service
public class InfinityPlatformServiceImpl implements InfinityPlatformService {

    /**
     * The Querydsl root used by every predicate in this class.
     */
    private static final QInfinityPlatformDO Q_PLATFORM = QInfinityPlatformDO.infinityPlatformDO;

    /**
     * Sorts by createTime descending. When two rows share a createTime, the higher id comes first.
     */
    private static final Sort NEWEST_FIRST = Sort.by(Sort.Direction.DESC, "createTime", "id");

    private final InfinityPlatformRepo infinityPlatformRepo;

    /**
     * PageRequest.of treats the page number as zero-based. A negative page or a size below 1 makes
     * it throw IllegalArgumentException.
     */
    @Override
    public PagingVO<PlatformPagingVO> platformPageBy(PlatformPagingParamVO pagingParamDTO) {
        Predicate where = where(pagingParamDTO.getPlatformName(), pagingParamDTO.getPlatformCode());
        Page<InfinityPlatformDO> page = infinityPlatformRepo.findAll(where,
                PageRequest.of(pagingParamDTO.getPageNumber(), pagingParamDTO.getSize(), NEWEST_FIRST));
        // The total counts every matching row, not just those on this page.
        return new PagingVO<>(page.getTotalElements(), InfinityPlatformConvert.INSTANCE.toPageVO(page.getContent()));
    }

    /**
     * findAll with a predicate and a sort returns an Iterable, so the rows are copied into a list
     * before conversion. An empty match gives an empty list.
     */
    @Override
    public List<PlatformRespVO> platformByParam(PlatformQueryParamVO queryParamDTO) {
        List<InfinityPlatformDO> rows = new ArrayList<>();
        infinityPlatformRepo.findAll(where(queryParamDTO.getPlatformName(), queryParamDTO.getPlatformCode()), NEWEST_FIRST)
                .forEach(rows::add);
        return InfinityPlatformConvert.INSTANCE.doToVO(rows);
    }

    /**
     * Returns null when no row has this id. Soft-deleted rows are not filtered out here.
     */
    @Override
    public PlatformRespVO platformById(Long id) {
        return infinityPlatformRepo.findById(id).map(InfinityPlatformConvert.INSTANCE::doToVO).orElse(null);
    }

    /**
     * 无id新增，有id更新
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public Long save(PlatformSaveParamVO saveParamDTO) {
        // A null id means create. The converted entity is saved as a new row.
        if (ObjectUtil.isNull(saveParamDTO.getId())) {
            return infinityPlatformRepo.save(InfinityPlatformConvert.INSTANCE.saveParamToDO(saveParamDTO)).getId();
        }
        // The exception rolls back the transaction. An id that does not exist is never turned into
        // an insert.
        InfinityPlatformDO platform = infinityPlatformRepo.findById(saveParamDTO.getId())
                .orElseThrow(() -> new RuntimeException("未找到平台，id" + saveParamDTO.getId()));
        // Merges the request into the loaded entity, so the dynamic update writes only the columns
        // whose values changed.
        InfinityPlatformConvert.INSTANCE.saveParamMergeToDO(saveParamDTO, platform);
        return infinityPlatformRepo.save(platform).getId();
    }

    /**
     * Only the ids that exist are deleted, and missing ones are skipped silently. The count
     * returned is the number of rows found, so an empty list returns 0. This is a physical delete,
     * not a delete-flag update.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public long delete(List<Long> pks) {
        List<InfinityPlatformDO> rows = infinityPlatformRepo.findAllById(pks);
        infinityPlatformRepo.deleteAllInBatch(rows);
        return rows.size();
    }

    /**
     * 未删除的平台中，组织编码和平台编码都相同的一条；组织编码为空时取没有组织编码的平台
     */
    @Override
    public InfinityPlatformRespVO queryOneAuth(InfinityRouterParamVO routerParam) {
        // Turns the router parameter into the platform code and organisation code used for
        // matching.
        InfinityPlatformParamVO authParam = RouterConvert.INSTANCE.httpToAuthParam(routerParam);
        // Builds the buCode path by property name on the same Querydsl root.
        StringPath buCode = Expressions.stringPath(Q_PLATFORM, "buCode");
        // Requires a live row and an exact platform code. For example, a buCode of "" or "  "
        // matches rows where buCode IS NULL, while "BU01" matches only rows where buCode = 'BU01'.
        Predicate where = ExpressionUtils.allOf(Q_PLATFORM.deleteFlag.eq(0),
                Q_PLATFORM.platformCode.eq(authParam.getPlatformCode()),
                StrUtil.isBlank(authParam.getBuCode()) ? buCode.isNull() : buCode.eq(authParam.getBuCode()));
        // The newest matching row wins when more than one matches.
        Iterator<InfinityPlatformDO> found = infinityPlatformRepo.findAll(where, NEWEST_FIRST).iterator();
        // Returns null when nothing matches.
        return found.hasNext() ? RouterConvert.INSTANCE.doToVo(found.next()) : null;
    }

    /**
     * Always includes deleteFlag = 0, so allOf always receives at least one predicate.
     */
    private static Predicate where(String platformName, String platformCode) {
        List<Predicate> predicates = new ArrayList<>();
        predicates.add(Q_PLATFORM.deleteFlag.eq(0));
        if (StrUtil.isNotBlank(platformName)) {
            // A substring match. For example, "pay" becomes LIKE '%pay%'. A blank name adds no
            // condition.
            predicates.add(Q_PLATFORM.platformName.like("%" + platformName + "%"));
        }
        if (StrUtil.isNotBlank(platformCode)) {
            // An exact match. A blank code adds no condition.
            predicates.add(Q_PLATFORM.platformCode.eq(platformCode));
        }
        return ExpressionUtils.allOf(predicates);
    }

    public InfinityPlatformServiceImpl(final InfinityPlatformRepo infinityPlatformRepo) {
        this.infinityPlatformRepo = infinityPlatformRepo;
    }
}
