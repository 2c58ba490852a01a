/*
 * Manages the authentication accounts used by external interfaces. Paging filters live accounts
 * with Querydsl predicates, the plain list comes from InfinityAccountRepoProc, and entities are
 * copied to views by property name with Hutool's BeanUtil. save picks create or update by id.
 * update and updateStatus load through findById, which throws for a missing id or row. Accounts
 * can be removed for good with delete or hidden with updateDeleteFlag.
 */
package com.dortera.cbpl.infinity.server.account.service.impl;

import cn.hutool.core.bean.BeanUtil;
import cn.hutool.core.util.ObjectUtil;
import cn.hutool.core.util.StrUtil;

import com.dortera.cbpl.infinity.server.account.entity.InfinityAccountDO;
import com.dortera.cbpl.infinity.server.account.entity.QInfinityAccountDO;
import com.dortera.cbpl.infinity.server.account.repo.InfinityAccountRepo;
import com.dortera.cbpl.infinity.server.account.repo.InfinityAccountRepoProc;
import com.dortera.cbpl.infinity.server.account.service.InfinityAccountService;
import com.dortera.cbpl.infinity.server.account.vo.param.InfinityAccountPagingParamVO;
import com.dortera.cbpl.infinity.server.account.vo.param.InfinityAccountQueryParamVO;
import com.dortera.cbpl.infinity.server.account.vo.param.InfinityAccountSaveParamVO;
import com.dortera.cbpl.infinity.server.account.vo.resp.InfinityAccountDetailVO;
import com.dortera.cbpl.infinity.server.account.vo.resp.InfinityAccountPagingVO;
import com.dortera.cbpl.infinity.server.account.vo.resp.InfinityAccountRespVO;
import com.dortera.cbpl.tool.db.PagingVO;
import com.querydsl.core.types.ExpressionUtils;
import com.querydsl.core.types.Predicate;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.springframework.data.domain.Page;
import org.springframework.data.domain.PageRequest;
import org.springframework.data.domain.Sort;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 对外提供接口的认证账号(SysInfinityAccount)表服务实现
 */
@Service
public class InfinityAccountServiceImpl implements InfinityAccountService {

    private static final QInfinityAccountDO Q_ACCOUNT = QInfinityAccountDO.infinityAccountDO;

    private final InfinityAccountRepo infinityAccountRepo;

    private final InfinityAccountRepoProc infinityAccountRepoProc;

    @Override
    public PagingVO<InfinityAccountPagingVO> infinityAccountPageBy(InfinityAccountPagingParamVO param) {
        List<Predicate> predicates = new ArrayList<>();
        // Only flag 0 counts as live here; a row whose flag is null does not match eq(0).
        predicates.add(Q_ACCOUNT.deleteFlag.eq(0));
        // Blank filters are left out, so empty username and platformCode page over all live
        // accounts.
        if (StrUtil.isNotBlank(param.getUsername())) {
            predicates.add(Q_ACCOUNT.username.eq(param.getUsername()));
        }
        if (StrUtil.isNotBlank(param.getPlatformCode())) {
            predicates.add(Q_ACCOUNT.platformCode.eq(param.getPlatformCode()));
        }
        // PageRequest.of takes a zero-based page index. Rows come newest first, with id breaking
        // ties between equal createTime values so pages stay stable.
        Page<InfinityAccountDO> page = infinityAccountRepo.findAll(ExpressionUtils.allOf(predicates),
                PageRequest.of(param.getPageNumber(), param.getSize(), Sort.by(Sort.Direction.DESC, "createTime", "id")));
        List<InfinityAccountPagingVO> records = page.getContent().stream()
                .map(row -> BeanUtil.copyProperties(row, InfinityAccountPagingVO.class))
                .collect(Collectors.toList());
        // Total is the count of every match, not of this page.
        return new PagingVO<>(page.getTotalElements(), records);
    }

    /**
     * 未删除的账号，账号名为空时返回全部
     */
    @Override
    public List<InfinityAccountRespVO> infinityAccountByParam(InfinityAccountQueryParamVO param) {
        // Only the username of the parameter is used.
        return infinityAccountRepoProc.queryAccounts(param.getUsername());
    }

    @Override
    public InfinityAccountDetailVO infinityAccountById(Long id) {
        // Null when no row has the id.
        return infinityAccountRepo.findById(id).map(row -> BeanUtil.copyProperties(row, InfinityAccountDetailVO.class)).orElse(null);
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public Long create(InfinityAccountSaveParamVO param) {
        // id is left out of the copy, so a create never takes an id from the caller.
        InfinityAccountDO account = BeanUtil.copyProperties(param, InfinityAccountDO.class, "id");
        return infinityAccountRepo.save(account).getId();
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public Long update(InfinityAccountSaveParamVO param) {
        InfinityAccountDO account = findById(param.getId());
        // Hutool's default copy also carries null values, so a field left empty in param clears
        // the stored one.
        BeanUtil.copyProperties(param, account);
        return infinityAccountRepo.save(account).getId();
    }

    /**
     * 无id新增，有id更新
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public Long save(InfinityAccountSaveParamVO param) {
        if (ObjectUtil.isNull(param.getId())) {
            // Called directly inside the class, so the call bypasses the Spring proxy and the
            // transaction of save covers the work.
            return create(param);
        }
        return update(param);
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void updateStatus(Long id, String status) {
        InfinityAccountDO account = findById(id);
        // Any status string is stored as given.
        account.setStatus(status);
        infinityAccountRepo.save(account);
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public long delete(List<Long> idArrays) {
        // Ids with no row are skipped, so the count returned is of rows found and removed; an
        // empty list removes nothing and returns 0.
        List<InfinityAccountDO> rows = infinityAccountRepo.findAllById(idArrays);
        infinityAccountRepo.deleteAllInBatch(rows);
        return rows.size();
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public long updateDeleteFlag(List<Long> idArrays) {
        List<InfinityAccountDO> rows = infinityAccountRepo.findAllById(idArrays);
        // Flag 1 takes these rows out of paging, which keeps only flag 0.
        rows.forEach(row -> row.setDeleteFlag(1));
        infinityAccountRepo.saveAll(rows);
        return rows.size();
    }

    private InfinityAccountDO findById(Long id) {
        if (ObjectUtil.isNull(id)) {
            // A null id fails here, before any query.
            throw new RuntimeException("id不能为空");
        }
        return infinityAccountRepo.findById(id).orElseThrow(() -> new RuntimeException("未找到认证账号，id" + id));
    }

    public InfinityAccountServiceImpl(final InfinityAccountRepo infinityAccountRepo, final InfinityAccountRepoProc infinityAccountRepoProc) {
        this.infinityAccountRepo = infinityAccountRepo;
        this.infinityAccountRepoProc = infinityAccountRepoProc;
    }
}
