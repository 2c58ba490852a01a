/*
 * Stores and reads batch logs. init draws a run number from the remote number-rule service under
 * rule ASYNC_TASK and saves a header in the FALSE status with zero counts. save writes the header
 * and then each detail row linked to it by masId, cutting messages to 255 characters. Paging asks
 * RosefinchRepoProc for a count first and loads rows only when some exist. Lookup by id converts
 * the entity into a response VO or throws BusinessException.
 */
package com.dortera.cbpl.rosefinch.service.impl;

import com.dortera.cbpl.rosefinch.convert.RosefinchConvert;
import com.dortera.cbpl.rosefinch.entity.RosefinchDetailDO;
import com.dortera.cbpl.rosefinch.entity.RosefinchLogDO;
import com.dortera.cbpl.rosefinch.repo.RosefinchDetailRepo;
import com.dortera.cbpl.rosefinch.repo.RosefinchDetailRepoProc;
import com.dortera.cbpl.rosefinch.repo.RosefinchRepo;
import com.dortera.cbpl.rosefinch.repo.RosefinchRepoProc;
import com.dortera.cbpl.rosefinch.service.RosefinchService;
import com.dortera.cbpl.rosefinch.udc.LogStatusEnum;
import com.dortera.cbpl.rosefinch.vo.param.RosefinchPageParamVO;
import com.dortera.cbpl.rosefinch.vo.resp.RosefinchListRespVO;
import com.dortera.cbpl.rosefinch.vo.resp.RosefinchRespVO;
import com.dortera.yst.common.base.ApiCode;
import com.dortera.yst.common.base.PagingVO;
import com.dortera.yst.common.exception.BusinessException;
import com.dortera.yst.system.service.SysNumberRuleService;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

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
     * Dubbo reference whose version comes from the provider.service.version property; the
     * constructor also assigns it.
     */
    @DubboReference(version = "${provider.service.version}")
    private SysNumberRuleService sysNumberRuleService;

    @Override
    @Transactional(rollbackFor = Exception.class)
    public RosefinchLogDO init(String asyncType, int totalCount) {
        //初始化日志表
        RosefinchLogDO headLog = new RosefinchLogDO();
        // No runtime values are passed for the rule. If no code comes back, generateCode throws,
        // the transaction rolls back and no header is stored.
        String logNo = generateCode("ASYNC_TASK", new ArrayList<>());
        headLog.setLogNo(logNo);
        headLog.setLogStatus(LogStatusEnum.FALSE.getValue());
        headLog.setLogType(asyncType);
        headLog.setSuccessCount(0);
        headLog.setFailCount(0);
        headLog.setTotalCount(totalCount);
        // The header is stored before any item runs, so a run can be found while it is still in
        // the FALSE status.
        rosefinchRepo.save(headLog);
        return headLog;
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void save(RosefinchLogDO headLog, List<RosefinchDetailDO> detailLogList) {
        //保存日志
        rosefinchRepo.save(headLog);
        //保存日志明细
        detailLogList.forEach(row -> {
            // masId uses the id of the header saved just above, so the header must be saved before
            // its details.
            row.setMasId(headLog.getId());
            //最多允许255长度
            if (row.getErrorMsg() != null) {
                // idx is the smaller of the length and 255, so a 300-character message keeps its
                // first 255 characters and a 40-character one is left whole.
                int idx = Math.min(row.getErrorMsg().length(), 255);
                row.setErrorMsg(row.getErrorMsg().substring(0, idx));
            }
            // All rows are saved in the same transaction as the header, so an exception on any row
            // rolls back the header and every detail together.
            rosefinchDetailRepo.save(row);
        });
    }

    @Override
    public PagingVO<RosefinchListRespVO> rosefinchPageBy(RosefinchPageParamVO paramVO) {
        //校验一下返回的数据量
        long count = rosefinchRepoProc.rosefinchCountBy(paramVO);
        // A count of zero returns an empty PagingVO without running the page query.
        if (count > 0) {
            //查询分页数据
            List<RosefinchListRespVO> list = rosefinchRepoProc.rosefinchPageBy(paramVO);
            return new PagingVO<>(count, list);
        }
        return new PagingVO<>();
    }

    @Override
    public RosefinchRespVO rosefinchById(long logId) {
        Optional<RosefinchLogDO> rosefinchDO = rosefinchRepo.findById(logId);
        // An unknown id raises BusinessException naming the id instead of returning null.
        if (rosefinchDO.isEmpty()) {
            throw new BusinessException("[批处理日志] " + logId + " 不存在");
        }
        return RosefinchConvert.INSTANCE.doToVO(rosefinchDO.get());
    }

    /**
     * 生成编码
     */
    private String generateCode(String ruleCode, List<String> runtimeValues) {
        // Every failure, including the empty-code exception thrown inside this try, is caught,
        // logged and rethrown as BusinessException with ApiCode.FAIL and the original message.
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
