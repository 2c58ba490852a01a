/*
 * Stores and queries the async task log. init takes a log number from the remote numbering
 * service, saves a head marked not finished with zero counts, and returns it. save writes the head
 * back, links each detail to it through masId, cuts messages to 1000 characters and stores all
 * details. Both page queries count first and skip the list query when nothing matches.
 */
package com.dortera.cbpl.rosefinch.service.impl;

import com.dortera.cbpl.rosefinch.entity.RosefinchDetailDO;
import com.dortera.cbpl.rosefinch.entity.RosefinchLogDO;
import com.dortera.cbpl.rosefinch.repo.RosefinchDetailRepo;
import com.dortera.cbpl.rosefinch.repo.RosefinchDetailRepoProc;
import com.dortera.cbpl.rosefinch.repo.RosefinchRepo;
import com.dortera.cbpl.rosefinch.repo.RosefinchRepoProc;
import com.dortera.cbpl.rosefinch.service.RosefinchService;
import com.dortera.cbpl.rosefinch.udc.LogStatusEnum;
import com.dortera.cbpl.rosefinch.vo.param.RosefinchDetailPageParamVO;
import com.dortera.cbpl.rosefinch.vo.param.RosefinchPageParamVO;
import com.dortera.cbpl.rosefinch.vo.resp.RosefinchDetailRespVO;
import com.dortera.cbpl.rosefinch.vo.resp.RosefinchListRespVO;
import com.dortera.yst.common.base.ApiCode;
import com.dortera.yst.common.base.PagingVO;
import com.dortera.yst.common.exception.BusinessException;
import com.dortera.yst.system.service.SysNumberRuleService;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.apache.dubbo.config.annotation.DubboReference;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class RosefinchServiceImpl implements RosefinchService {

    private static final Logger logger = LoggerFactory.getLogger(RosefinchServiceImpl.class);

    private final RosefinchRepo rosefinchRepo;
    private final RosefinchRepoProc rosefinchRepoProc;
    private final RosefinchDetailRepo rosefinchDetailRepo;
    private final RosefinchDetailRepoProc rosefinchDetailRepoProc;

    /**
     * Remote numbering service, also set by the constructor.
     */
    @DubboReference(version = "${provider.service.version}")
    private SysNumberRuleService sysNumberRuleService;

    @Transactional(rollbackFor = Exception.class)
    @Override
    public RosefinchLogDO init(String asyncType, int totalCount) {

        RosefinchLogDO headLog = new RosefinchLogDO();

        // Rule ASYNC_TASK with no runtime values; any failure here throws before anything is
        // saved.
        String logNo = generateCode("ASYNC_TASK", new ArrayList<>());
        headLog.setLogNo(logNo);
        headLog.setLogStatus(LogStatusEnum.FALSE.getValue());
        headLog.setLogType(asyncType);
        headLog.setSuccessCount(0);
        headLog.setFailCount(0);
        headLog.setTotalCount(totalCount);
        rosefinchRepo.save(headLog);

        return  headLog;
    }

    @Transactional(rollbackFor = Exception.class)
    @Override
    public void save(final RosefinchLogDO headLog, final List<RosefinchDetailDO> detailLogList) {

        // The head is saved before the details so each detail's masId can be read from
        // headLog.getId().
        rosefinchRepo.save(headLog);

        detailLogList.forEach(row -> {
            row.setMasId(headLog.getId());
            //截取字符串, 最长1000
            if (row.getErrorMsg() != null) {
                // Keeps at most the first 1000 characters: a 1500-character message becomes 1000
                // long, a 20-character one stays as it is.
                int idx = (row.getErrorMsg().length() > 1000) ? 1000 : row.getErrorMsg().length();
                row.setErrorMsg(row.getErrorMsg().substring(0, idx));
            }
        });

        rosefinchDetailRepo.saveAll(detailLogList);
    }

    /**
     * Counts first so that no page query runs when nothing matches; that case returns an empty
     * PagingVO.
     */
    @Override
    public PagingVO<RosefinchListRespVO> rosefinchPageBy(RosefinchPageParamVO paramVO) {

        long count = rosefinchRepoProc.rosefinchCountBy(paramVO);

        if (count > 0L) {

            List<RosefinchListRespVO> list = rosefinchRepoProc.rosefinchPageBy(paramVO);
            return new PagingVO<>(count, list);
        }
        return new PagingVO<>();
    }

    @Override
    public PagingVO<RosefinchDetailRespVO> rosefinchDetails(RosefinchDetailPageParamVO paramVO) {

        long count = rosefinchDetailRepoProc.detailCountBy(paramVO);

        if (count > 0L) {

            List<RosefinchDetailRespVO> list = rosefinchDetailRepoProc.detailPageBy(paramVO);
            return new PagingVO<>(count, list);
        }
        return new PagingVO<>();
    }

    /**
     * Returns the number for a rule or throws BusinessException. The empty-code BusinessException
     * is itself caught by the catch below, logged again and rethrown as a new BusinessException
     * carrying its message.
     */
    private String generateCode(String ruleCode, List<String> runtimeValues) {
        try {
            String code = sysNumberRuleService.generateCode(ruleCode, runtimeValues);
            if (StringUtils.isEmpty(code)) {
                logger.error("调用发号器异常,发号器编码未生成,规则:" + ruleCode);
                throw new BusinessException(ApiCode.FAIL, "调用发号器异常,发号器编码未生成,规则:" + ruleCode);
            }
            return code;
        } catch (Exception e) {
            logger.error("generateCode error:", e);
            throw new BusinessException(ApiCode.FAIL, e.getMessage());
        }

    }

    public RosefinchServiceImpl(final RosefinchRepo rosefinchRepo, final RosefinchRepoProc rosefinchRepoProc,
            final RosefinchDetailRepo rosefinchDetailRepo, final RosefinchDetailRepoProc rosefinchDetailRepoProc,
            final SysNumberRuleService sysNumberRuleService) {
        this.rosefinchRepo = rosefinchRepo;
        this.rosefinchRepoProc = rosefinchRepoProc;
        this.rosefinchDetailRepo = rosefinchDetailRepo;
        this.rosefinchDetailRepoProc = rosefinchDetailRepoProc;
        this.sysNumberRuleService = sysNumberRuleService;
    }

}
