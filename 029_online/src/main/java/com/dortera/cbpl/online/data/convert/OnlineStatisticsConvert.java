/*
 * Maps online log entities to statistics entities, deriving the session status from the log's
 * operation type, and maps statistics entities to view objects.
 */
package com.dortera.cbpl.online.data.convert;

import com.dortera.cbpl.online.constant.OnlineConstant;
import com.dortera.cbpl.online.data.entity.OnlineLogDO;
import com.dortera.cbpl.online.data.entity.OnlineStatisticsDO;
import com.dortera.cbpl.online.vo.resp.OnlineStatisticsVO;
import com.dortera.cbpl.tool.db.BaseMapperConfig;

import java.util.List;

import org.mapstruct.Mapper;
import org.mapstruct.Mapping;
import org.mapstruct.Mappings;
import org.mapstruct.Named;
import org.mapstruct.factory.Mappers;

@Mapper(config = BaseMapperConfig.class)
public interface OnlineStatisticsConvert {

    OnlineStatisticsConvert INSTANCE = Mappers.getMapper(OnlineStatisticsConvert.class);

    /**
     * The list form applies the single-item mapping below to each log in turn.
     */
    List<OnlineStatisticsDO> saveParamToDO(List<OnlineLogDO> saveParam);
    /**
     * 转换DO对象
     * @param saveParam
     * @return
     */
    @Mappings({
            // Status has no matching source field, so parseStatus computes it from the whole log;
            // lastActiveTime takes the log's now timestamp.
            @Mapping(target = "status", expression = "java(parseStatus(saveParam))"),
            @Mapping(target = "lastActiveTime", source = "now")
    })
    OnlineStatisticsDO saveParamToDO(OnlineLogDO saveParam);

    /**
     * 解析session状态
     * @param saveParam
     * @return
     */
    @Named("parseStatus")
    default String parseStatus(OnlineLogDO saveParam) {
        // A null log gives a null status.
        if (saveParam == null) {
            return null;
        }
        // Only OPERATION_LOGIN maps to online: type 1 gives "1", while 0 or any other value, such
        // as 5, gives "0".
        return saveParam.getType() == OnlineConstant.OPERATION_LOGIN ? OnlineConstant.SESSION_STATUS_ONLINE : OnlineConstant.SESSION_STATUS_OFFLINE;
    }

    /**
     * 转换vo对象
     * @param onlineStatisticsDO
     * @return
     */
    List<OnlineStatisticsVO> doToVO(List<OnlineStatisticsDO> onlineStatisticsDO);

    OnlineStatisticsVO doToVO(OnlineStatisticsDO onlineStatisticsDO);
}
