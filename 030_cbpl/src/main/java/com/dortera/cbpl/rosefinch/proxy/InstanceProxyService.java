package com.dortera.cbpl.rosefinch.proxy;

import cn.hutool.core.bean.BeanUtil;

import com.dortera.cbpl.rosefinch.client.queue.producer.dto.InstanceDTO;
import com.dortera.cbpl.rosefinch.client.rpc.InstanceRpcService;
import com.dortera.cbpl.rosefinch.data.service.RosefinchInstanceService;
import com.dortera.cbpl.rosefinch.data.vo.param.RosefinchInstanceSaveParamVO;
import com.dortera.cbpl.unicom.annotation.UnicomTag;

import lombok.RequiredArgsConstructor;
import org.springframework.stereotype.Service;

/**
 * The task center's side of InstanceRpcService: the consumer's instance (status, times, counts,
 * error) is written to its row.
 */
@RequiredArgsConstructor
@Service
@UnicomTag("GENERAL")
public class InstanceProxyService implements InstanceRpcService {

    private final RosefinchInstanceService instanceService;

    @Override
    public void update(InstanceDTO dto) {
        instanceService.update(BeanUtil.copyProperties(dto, RosefinchInstanceSaveParamVO.class));
    }
}
