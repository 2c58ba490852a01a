/*
 * Registers task configs keyed by task code, through a repository lookup followed by a
 * config-service save. create is first-wins: a code that is already stored keeps its record and
 * id. update writes the given values whether or not the code exists. delete hides any exception
 * behind a false result.
 */
package com.dortera.cbpl.rosefinch.proxy;

import cn.hutool.core.collection.ListUtil;

import com.dortera.cbpl.rosefinch.client.register.RosefinchProxy;
import com.dortera.cbpl.rosefinch.client.register.dto.RosefinchSaveParamDTO;
import com.dortera.cbpl.rosefinch.data.convert.RosefinchConfigConvert;
import com.dortera.cbpl.rosefinch.data.entity.RosefinchConfigDO;
import com.dortera.cbpl.rosefinch.data.repo.RosefinchConfigRepo;
import com.dortera.cbpl.rosefinch.data.service.RosefinchConfigService;
import com.dortera.cbpl.rosefinch.data.vo.param.RosefinchConfigSaveParamVO;
import com.dortera.cbpl.unicom.annotation.UnicomTag;

import java.util.Optional;

import lombok.RequiredArgsConstructor;
import lombok.extern.slf4j.Slf4j;
import org.springframework.stereotype.Service;

@Slf4j
@RequiredArgsConstructor
@Service
@UnicomTag("GENERAL")
public class RosefinchProxyService implements RosefinchProxy {

    private final RosefinchConfigRepo rosefinchConfigRepo;
    private final RosefinchConfigService rosefinchConfigService;

    /**
     * Registering the same task code twice returns the first id, and the second call's values are
     * ignored.
     */
    public Long create(RosefinchSaveParamDTO saveParamDTO) {
        Optional<RosefinchConfigDO> rosefinchConfigDO = rosefinchConfigRepo.findByTaskCode(saveParamDTO.getTaskCode());
        if (rosefinchConfigDO.isPresent()) {
            return rosefinchConfigDO.get().getId();
        }
        RosefinchConfigSaveParamVO saveParam = RosefinchConfigConvert.INSTANCE.toSaveParam(saveParamDTO);
        return rosefinchConfigService.save(saveParam);

    }

    /**
     * Same lookup as create: a known task code has its config changed to the given values, and an
     * unknown code is saved.
     */
    public Long update(RosefinchSaveParamDTO saveParamDTO) {
        Optional<RosefinchConfigDO> rosefinchConfigDO = rosefinchConfigRepo.findByTaskCode(saveParamDTO.getTaskCode());
        RosefinchConfigSaveParamVO saveParam = RosefinchConfigConvert.INSTANCE.toSaveParam(saveParamDTO);
        // When the code is unknown, the id stays null.
        rosefinchConfigDO.ifPresent(config -> saveParam.setId(config.getId()));
        return rosefinchConfigService.save(saveParam);
    }

    /**
     * The single id is wrapped in a one-element list for the batch delete. Any exception is logged
     * by its message only and becomes false, so the caller never sees the cause.
     */
    public boolean delete(long taskId) {
        try {
            rosefinchConfigService.delete(ListUtil.of(taskId));
        } catch (Exception e) {
            log.error(e.getMessage());
            return false;
        }
        return true;
    }
}
