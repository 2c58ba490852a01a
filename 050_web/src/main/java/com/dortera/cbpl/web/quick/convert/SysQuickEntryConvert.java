package com.dortera.cbpl.web.quick.convert;

import com.dortera.cbpl.web.quick.entity.SysQuickEntryDO;
import com.dortera.cbpl.web.quick.vo.resp.SysQuickEntryVO;
import com.dortera.cbpl.web.quick.vo.save.SysQuickEntryCreateParam;
import com.dortera.cbpl.web.quick.vo.save.SysQuickEntryUpdateParam;

import org.mapstruct.Mapper;
import org.mapstruct.MappingTarget;
import org.mapstruct.factory.Mappers;

/**
 * 快捷入口表(SysQuickEntry)转换类
 *
 */
@Mapper
public interface SysQuickEntryConvert {

    /**
     * Mappers.getMapper loads the implementation by the interface name plus an Impl suffix, here
     * SysQuickEntryConvertImpl. Renaming either type breaks this lookup when the interface is
     * first loaded.
     */
    SysQuickEntryConvert INSTANCE = Mappers.getMapper(SysQuickEntryConvert.class);

    /**
     * DO 转 VO
     *
     * @param sysQuickEntryDO DO 数据
     * @return SysQuickEntryVO
     */
    SysQuickEntryVO doToVO(SysQuickEntryDO sysQuickEntryDO);

    /**
     * 新增参数转 DO
     *
     * @param saveParam 新增参数类
     * @return SysQuickEntryDO
     */
    SysQuickEntryDO creatParamToDo(SysQuickEntryCreateParam saveParam);

    /**
     * 更新参数合并 DO
     *
     * @param saveParam  更新参数类
     * @param quickEntry DO 数据
     */
    void saveParamMergeToDO(SysQuickEntryUpdateParam saveParam, @MappingTarget SysQuickEntryDO quickEntry);
}
