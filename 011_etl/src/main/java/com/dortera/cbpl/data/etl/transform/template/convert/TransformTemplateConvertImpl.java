/*
 * Hand-written field-by-field copies that implement the template mapping interface. doToVO exposes
 * every entity field the view needs. The two save mappings copy only the editable fields: id,
 * remark, code, name, subject and content.
 */
package com.dortera.cbpl.data.etl.transform.template.convert;

import com.dortera.cbpl.data.etl.transform.template.entity.TransformTemplateDO;
import com.dortera.cbpl.data.etl.transform.template.vo.param.TemplateSaveParamVO;
import com.dortera.cbpl.data.etl.transform.template.vo.resp.TransformTemplateVO;

public class TransformTemplateConvertImpl implements TransformTemplateConvert {

    @Override
    public TransformTemplateVO doToVO(TransformTemplateDO transformTemplateDO) {
        // A null entity maps to null instead of throwing, so callers can pass an optional lookup
        // result straight through.
        if ( transformTemplateDO == null ) {
            return null;
        }

        TransformTemplateVO transformTemplateVO = new TransformTemplateVO();

        transformTemplateVO.setId( transformTemplateDO.getId() );
        transformTemplateVO.setTemplateCode( transformTemplateDO.getTemplateCode() );
        transformTemplateVO.setTemplateName( transformTemplateDO.getTemplateName() );
        transformTemplateVO.setStatus( transformTemplateDO.getStatus() );
        transformTemplateVO.setSubject( transformTemplateDO.getSubject() );
        transformTemplateVO.setContent( transformTemplateDO.getContent() );
        transformTemplateVO.setRemark( transformTemplateDO.getRemark() );
        transformTemplateVO.setDeleteFlag( transformTemplateDO.getDeleteFlag() );

        return transformTemplateVO;
    }

    @Override
    public TransformTemplateDO saveParamToDO(TemplateSaveParamVO saveParam) {
        // A null request yields a null entity, so callers must check the result before persisting
        // it.
        if ( saveParam == null ) {
            return null;
        }

        TransformTemplateDO transformTemplateDO = new TransformTemplateDO();

        // Status and deleteFlag are not copied, so a new entity keeps its own defaults for them.
        transformTemplateDO.setId( saveParam.getId() );
        transformTemplateDO.setRemark( saveParam.getRemark() );
        transformTemplateDO.setTemplateCode( saveParam.getTemplateCode() );
        transformTemplateDO.setTemplateName( saveParam.getTemplateName() );
        transformTemplateDO.setSubject( saveParam.getSubject() );
        transformTemplateDO.setContent( saveParam.getContent() );

        return transformTemplateDO;
    }

    @Override
    public void saveParamMergeToDO(TemplateSaveParamVO saveParam, TransformTemplateDO transformTemplateDO) {
        // With a null request the target entity is left completely unchanged.
        if ( saveParam == null ) {
            return;
        }

        // Every listed field is overwritten, including with null. If the request omits its
        // subject, for example, the stored subject becomes null.
        transformTemplateDO.setId( saveParam.getId() );
        transformTemplateDO.setRemark( saveParam.getRemark() );
        transformTemplateDO.setTemplateCode( saveParam.getTemplateCode() );
        transformTemplateDO.setTemplateName( saveParam.getTemplateName() );
        transformTemplateDO.setSubject( saveParam.getSubject() );
        transformTemplateDO.setContent( saveParam.getContent() );
    }
}
