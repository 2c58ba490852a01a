/*
 * Builds the Querydsl queries for api definitions. List queries left join the folder table to add
 * its name and keep only rows whose deleteFlag is 0. The single lookup by code also joins the
 * platform table, so the api, folder and platform connection settings come back side by side. Rows
 * can be removed by a physical delete or by a soft delete that sets deleteFlag to 1, and a code
 * check lets callers test uniqueness before saving.
 */
package com.dortera.cbpl.infinity.server.api.repo;

import cn.hutool.core.util.ObjectUtil;
import cn.hutool.core.util.StrUtil;

import com.dortera.cbpl.infinity.server.api.entity.QInfinityApiDO;
import com.dortera.cbpl.infinity.server.api.vo.param.ApiQueryParamVO;
import com.dortera.cbpl.infinity.server.api.vo.resp.InfinityApiMergeVO;
import com.dortera.cbpl.infinity.server.api.vo.resp.InfinityApiRespVO;
import com.dortera.cbpl.infinity.server.folder.entity.QInfinityFolderDO;
import com.dortera.cbpl.infinity.server.platform.entity.QInfinityPlatformDO;
import com.querydsl.core.types.ExpressionUtils;
import com.querydsl.core.types.Predicate;
import com.querydsl.core.types.Projections;
import com.querydsl.core.types.QBean;
import com.querydsl.jpa.impl.JPAQueryFactory;

import java.util.ArrayList;
import java.util.List;

import lombok.RequiredArgsConstructor;
import org.springframework.stereotype.Component;

/**
 * 资产接口定义 repo接口
 */
@Component
@RequiredArgsConstructor
public class InfinityApiRepoProc {

    private final JPAQueryFactory jpaQueryFactory;

    /**
     * Static Querydsl roots reused by every query; the folder and platform roots only yield values
     * in queries that left join them.
     */
    private static final QInfinityApiDO infinityApiDO = QInfinityApiDO.infinityApiDO;

    private static final QInfinityFolderDO folderDO = QInfinityFolderDO.infinityFolderDO;

    private static final QInfinityPlatformDO platformDO = QInfinityPlatformDO.infinityPlatformDO;

    /**
     * Bean projection for list rows, built once per component and reused. Each path fills the
     * InfinityApiRespVO setter of the same name, and folderName comes from the joined folder, so
     * it is null when the api's folderId matches no folder.
     */
    private final QBean<InfinityApiRespVO> infinityApiVO =
            Projections.bean(
                    InfinityApiRespVO.class,
                    infinityApiDO.id,
                    infinityApiDO.platformCode,
                    infinityApiDO.folderId,
                    folderDO.folderName,
                    infinityApiDO.serverUrl,
                    infinityApiDO.authMethod,
                    infinityApiDO.authAccount,
                    infinityApiDO.apiCode,
                    infinityApiDO.apiName,
                    infinityApiDO.apiUrl,
                    infinityApiDO.requestMethod,
                    infinityApiDO.apiStatus,
                    infinityApiDO.headerParam,
                    infinityApiDO.queryParam,
                    infinityApiDO.pathParam,
                    infinityApiDO.bodyParam,
                    infinityApiDO.response,
                    infinityApiDO.description,
                    infinityApiDO.remark,
                    infinityApiDO.createUserId,
                    infinityApiDO.creator,
                    infinityApiDO.createTime,
                    infinityApiDO.modifyUserId,
                    infinityApiDO.updater,
                    infinityApiDO.modifyTime,
                    infinityApiDO.deleteFlag
            );

    /**
     * Combines the list filters with AND. The deleteFlag 0 condition is always added, so the
     * result is never empty; a blank or null platformCode leaves only that condition and returns
     * every undeleted api.
     */
    private Predicate where(ApiQueryParamVO query) {
        List<Predicate> predicates = new ArrayList<>();
        predicates.add(infinityApiDO.deleteFlag.eq(0));
        //平台编码
        if (StrUtil.isNotBlank(query.getPlatformCode())) {
            predicates.add(
                    infinityApiDO.platformCode.eq(query.getPlatformCode())
            );
        }
        return ExpressionUtils.allOf(predicates);
    }

    /**
     * 根据条件获取接口列表
     *
     * @param query 查询条件
     * @return 接口列表
     */
    public List<InfinityApiRespVO> infinityApiByParam(ApiQueryParamVO query) {
        //查询
        var jpaQuery = jpaQueryFactory.select(infinityApiVO)
                .from(infinityApiDO)
                .leftJoin(folderDO)
                .on(folderDO.id.eq(infinityApiDO.folderId));
        //条件
        jpaQuery.where(where(query));
        // The left join keeps apis that have no folder; no ordering is applied, so row order is
        // left to the database.
        return jpaQuery.fetch();
    }

    /**
     * Physically removes the rows with the given ids and returns how many were removed; as a JPA
     * bulk statement it leaves already-loaded entities in the persistence context unchanged.
     */
    public long delete(List<Long> ids) {
        return jpaQueryFactory
                .delete(infinityApiDO)
                .where(
                        infinityApiDO.id.in(ids)
                ).execute();
    }

    /**
     * Soft delete: sets deleteFlag to 1, so the rows drop out of infinityApiByParam but stay in
     * the table; returns the number of rows updated.
     */
    public long updateDeleteFlag(List<Long> ids) {
        return jpaQueryFactory.update(infinityApiDO)
                .set(infinityApiDO.deleteFlag, 1)
                .where(
                        infinityApiDO.id.in(ids)
                ).execute();
    }

    /**
     * Overwrites apiStatus for one id and returns the rows changed, which is 0 when the id does
     * not exist; the value is not range-checked here.
     */
    public long updateStatus(Long id, int status) {
        return jpaQueryFactory.update(infinityApiDO)
                .set(infinityApiDO.apiStatus, status)
                .where(infinityApiDO.id.eq(id))
                .execute();
    }

    /**
     * Loads one api by code with its folder and platform settings, or null for a blank code;
     * deleteFlag is not filtered, so soft-deleted apis are still found.
     */
    public InfinityApiMergeVO findByApiCode(String apiCode) {
        if (StrUtil.isBlank(apiCode)) {
            return null;
        }
        // Local projection that shadows the field. The as aliases map same-named columns of the
        // three tables onto distinct InfinityApiMergeVO properties, e.g. platformDO.serverUrl
        // fills platformServerUrl; folder and platform values are null when the left join finds no
        // row.
        var infinityApiVO =
                Projections.bean(
                        InfinityApiMergeVO.class,
                        infinityApiDO.id,
                        infinityApiDO.platformCode,
                        folderDO.id.as("folderId"),
                        infinityApiDO.serverUrl.as("apiServerUrl"),
                        infinityApiDO.authMethod.as("apiAuthMethod"),
                        infinityApiDO.authAccount.as("apiAuthAccount"),
                        folderDO.serverUrl.as("folderServerUrl"),
                        folderDO.authMethod.as("folderAuthMethod"),
                        folderDO.authAccount.as("folderAuthAccount"),
                        platformDO.serverUrl.as("platformServerUrl"),
                        platformDO.authMethod.as("platformAuthMethod"),
                        platformDO.authAccount.as("platformAuthAccount"),
                        infinityApiDO.apiCode,
                        infinityApiDO.apiName,
                        infinityApiDO.apiUrl,
                        infinityApiDO.requestMethod,
                        infinityApiDO.apiStatus,
                        infinityApiDO.headerParam,
                        infinityApiDO.queryParam,
                        infinityApiDO.pathParam,
                        infinityApiDO.mediaType,
                        infinityApiDO.bodyParam,
                        infinityApiDO.response,
                        infinityApiDO.responseSuccessSpel,
                        infinityApiDO.responseSuccessStatus,
                        infinityApiDO.responseErrorMessageSpel,
                        infinityApiDO.description,
                        infinityApiDO.remark,
                        infinityApiDO.createUserId,
                        infinityApiDO.creator,
                        infinityApiDO.createTime,
                        infinityApiDO.modifyUserId,
                        infinityApiDO.updater,
                        infinityApiDO.modifyTime,
                        infinityApiDO.deleteFlag
                );
        //查询
        var jpaQuery = jpaQueryFactory
                .select(infinityApiVO)
                .from(infinityApiDO)
                .leftJoin(folderDO).on(folderDO.id.eq(infinityApiDO.folderId))
                .leftJoin(platformDO).on(platformDO.platformCode.eq(infinityApiDO.platformCode));
        //条件
        List<Predicate> predicates = new ArrayList<>();
        predicates.add(infinityApiDO.apiCode.eq(apiCode));
        jpaQuery.where(ExpressionUtils.allOf(predicates));
        // fetchOne returns null when no row matches and throws when the query yields more than one
        // row.
        return jpaQuery.fetchOne();
    }

    /**
     * Tells whether another row already uses apiCode. A null id counts every row, as on create,
     * and a given id excludes that row, as on update: if row 5 holds code A, existsByCode(5, A) is
     * false and existsByCode(null, A) is true. Soft-deleted rows also count.
     */
    public boolean existsByCode(Long id, String apiCode) {
        //条件
        List<Predicate> predicates = new ArrayList<>();
        predicates.add(infinityApiDO.apiCode.eq(apiCode));
        if (ObjectUtil.isNotNull(id)) {
            predicates.add(infinityApiDO.id.ne(id));
        }
        var jpaQuery = jpaQueryFactory.select(infinityApiDO.id)
                .from(infinityApiDO);
        jpaQuery.where(ExpressionUtils.allOf(predicates));
        return !jpaQuery.fetch().isEmpty();
    }


}
