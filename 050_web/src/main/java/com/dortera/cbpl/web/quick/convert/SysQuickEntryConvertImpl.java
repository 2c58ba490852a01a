/*
 * Converts between the quick-entry entity, its response object and its create and update
 * parameters by copying fields directly. doToVO and creatParamToDo each build a new target object
 * and return null for null input. saveParamMergeToDO instead writes onto an entity the caller
 * already holds. Only id and quickData are copied, so inherited BaseEntity fields such as tenantId
 * or createTime keep their existing values.
 */
package com.dortera.cbpl.web.quick.convert;

import com.dortera.cbpl.web.quick.entity.SysQuickEntryDO;
import com.dortera.cbpl.web.quick.vo.resp.SysQuickEntryVO;
import com.dortera.cbpl.web.quick.vo.save.SysQuickEntryCreateParam;
import com.dortera.cbpl.web.quick.vo.save.SysQuickEntryUpdateParam;

public class SysQuickEntryConvertImpl implements SysQuickEntryConvert {

    @Override
    public SysQuickEntryVO doToVO(SysQuickEntryDO sysQuickEntryDO) {
        if ( sysQuickEntryDO == null ) {
            return null;
        }

        SysQuickEntryVO sysQuickEntryVO = new SysQuickEntryVO();

        sysQuickEntryVO.setId( sysQuickEntryDO.getId() );
        sysQuickEntryVO.setQuickData( sysQuickEntryDO.getQuickData() );

        return sysQuickEntryVO;
    }

    @Override
    public SysQuickEntryDO creatParamToDo(SysQuickEntryCreateParam saveParam) {
        if ( saveParam == null ) {
            return null;
        }

        SysQuickEntryDO sysQuickEntryDO = new SysQuickEntryDO();

        // An id carried by the create parameter is put on the new entity rather than left unset.
        sysQuickEntryDO.setId( saveParam.getId() );
        sysQuickEntryDO.setQuickData( saveParam.getQuickData() );

        return sysQuickEntryDO;
    }

    @Override
    public void saveParamMergeToDO(SysQuickEntryUpdateParam saveParam, SysQuickEntryDO quickEntry) {
        // A null parameter leaves quickEntry unchanged; a null quickEntry with a non-null
        // parameter throws NullPointerException at the first setter.
        if ( saveParam == null ) {
            return;
        }

        // Both values are copied even when null, so an update with null quickData sets the stored
        // data to null.
        quickEntry.setId( saveParam.getId() );
        quickEntry.setQuickData( saveParam.getQuickData() );
    }
}
