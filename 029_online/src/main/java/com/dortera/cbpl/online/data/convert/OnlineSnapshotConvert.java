/*
 * Declares the conversion of snapshot entities to view objects, either one at a time or as a list.
 */
package com.dortera.cbpl.online.data.convert;

import com.dortera.cbpl.online.data.entity.OnlineSnapshotDO;
import com.dortera.cbpl.online.vo.resp.OnlineSnapshotVO;
import com.dortera.cbpl.tool.db.BaseMapperConfig;

import java.util.List;

import org.mapstruct.Mapper;
import org.mapstruct.factory.Mappers;

@Mapper(config = BaseMapperConfig.class)
public interface OnlineSnapshotConvert {

    /**
     * Mappers.getMapper returns an instance of the implementing class, OnlineSnapshotConvertImpl,
     * so callers can use INSTANCE without dependency injection.
     */
    OnlineSnapshotConvert INSTANCE = Mappers.getMapper(OnlineSnapshotConvert.class);

    List<OnlineSnapshotVO> doToVo(List<OnlineSnapshotDO> snapshotDOs);
    OnlineSnapshotVO doToVo(OnlineSnapshotDO snapshotDO);
}
