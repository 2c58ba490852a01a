/*
 * Implements the picture mappings field by field, using plain getters and setters. doToRespVO and
 * saveVOToDO each build a fresh object and copy every listed field, nulls included. copySaveVOToDo
 * writes only the non-null fields onto an entity the caller supplies, so it suits partial updates
 * of a loaded record. Each method returns null, or does nothing, when its source is null. linkType
 * is the only field that is converted rather than copied: String.valueOf turns it into text.
 */
package com.dortera.cbpl.web.picture.convert;

import com.dortera.cbpl.web.picture.entity.WebsitePictureDO;
import com.dortera.cbpl.web.picture.vo.param.PictureSaveParamVO;
import com.dortera.cbpl.web.picture.vo.resp.PictureRespVO;

/**
 * Mappers.getMapper finds an implementation by looking up a class named after the interface with
 * an Impl suffix, which is how INSTANCE is resolved to this class.
 */
public class PictureConvertImpl implements PictureConvert {

    @Override
    public PictureRespVO doToRespVO(WebsitePictureDO websitePictureDO) {
        // A null entity maps to null rather than to an empty response, so callers must check the
        // result before using it.
        if (websitePictureDO == null) {
            return null;
        }

        PictureRespVO pictureRespVO = new PictureRespVO();

        // Fields are copied exactly as they are, nulls included. Any entity property not listed
        // below is not carried into the response.
        pictureRespVO.setId(websitePictureDO.getId());
        pictureRespVO.setPicName(websitePictureDO.getPicName());
        pictureRespVO.setImgAlt(websitePictureDO.getImgAlt());
        pictureRespVO.setPosition(websitePictureDO.getPosition());
        pictureRespVO.setPicType(websitePictureDO.getPicType());
        pictureRespVO.setPicUrl(websitePictureDO.getPicUrl());
        pictureRespVO.setPicStatus(websitePictureDO.getPicStatus());
        pictureRespVO.setPicSort(websitePictureDO.getPicSort());
        pictureRespVO.setRemark(websitePictureDO.getRemark());
        pictureRespVO.setUpdateFlag(websitePictureDO.getUpdateFlag());
        pictureRespVO.setLinkType(websitePictureDO.getLinkType());
        pictureRespVO.setLinkUrl(websitePictureDO.getLinkUrl());
        pictureRespVO.setPicColor(websitePictureDO.getPicColor());
        pictureRespVO.setRegion(websitePictureDO.getRegion());
        pictureRespVO.setBranchCompany(websitePictureDO.getBranchCompany());
        pictureRespVO.setAnnBeginTime(websitePictureDO.getAnnBeginTime());
        pictureRespVO.setAnnEndTime(websitePictureDO.getAnnEndTime());
        pictureRespVO.setTouristStatus(websitePictureDO.getTouristStatus());
        pictureRespVO.setPicFileCode(websitePictureDO.getPicFileCode());
        pictureRespVO.setPicFileName(websitePictureDO.getPicFileName());
        pictureRespVO.setPicFileCode1(websitePictureDO.getPicFileCode1());
        pictureRespVO.setPicFileName1(websitePictureDO.getPicFileName1());
        pictureRespVO.setPicUrl1(websitePictureDO.getPicUrl1());
        return pictureRespVO;
    }

    @Override
    public WebsitePictureDO saveVOToDO(PictureSaveParamVO vo) {
        // Null input gives null, the same as in doToRespVO.
        if (vo == null) {
            return null;
        }

        WebsitePictureDO websitePictureDO = new WebsitePictureDO();

        // The id is copied as well. A parameter object that carries an id yields an entity with
        // that id, and one without an id leaves it null.
        websitePictureDO.setId(vo.getId());
        websitePictureDO.setRemark(vo.getRemark());
        websitePictureDO.setPicName(vo.getPicName());
        websitePictureDO.setImgAlt(vo.getImgAlt());
        websitePictureDO.setPosition(vo.getPosition());
        websitePictureDO.setPicType(vo.getPicType());
        websitePictureDO.setPicUrl(vo.getPicUrl());
        websitePictureDO.setPicStatus(vo.getPicStatus());
        websitePictureDO.setPicSort(vo.getPicSort());
        websitePictureDO.setUpdateFlag(vo.getUpdateFlag());
        websitePictureDO.setLinkUrl(vo.getLinkUrl());
        // The entity stores linkType as a String, as its query path shows, and String.valueOf
        // produces that text form. The null check keeps a missing value null, because
        // String.valueOf on a null reference returns the text "null".
        if (vo.getLinkType() != null) {
            websitePictureDO.setLinkType(String.valueOf(vo.getLinkType()));
        }
        websitePictureDO.setPicColor(vo.getPicColor());
        websitePictureDO.setRegion(vo.getRegion());
        websitePictureDO.setAnnBeginTime(vo.getAnnBeginTime());
        websitePictureDO.setAnnEndTime(vo.getAnnEndTime());
        websitePictureDO.setBranchCompany(vo.getBranchCompany());
        websitePictureDO.setTouristStatus(vo.getTouristStatus());
        websitePictureDO.setPicFileCode(vo.getPicFileCode());
        websitePictureDO.setPicFileName(vo.getPicFileName());
        websitePictureDO.setPicFileCode1(vo.getPicFileCode1());
        websitePictureDO.setPicFileName1(vo.getPicFileName1());
        websitePictureDO.setPicUrl1(vo.getPicUrl1());

        return websitePictureDO;
    }

    @Override
    public void copySaveVOToDo(PictureSaveParamVO vo, WebsitePictureDO websitePictureDO) {
        // A null source leaves the target unchanged. The target must be non-null as soon as any
        // source field holds a value.
        if (vo == null) {
            return;
        }

        // Every field below follows the same rule: a null in the parameter object keeps the
        // entity's value. As a result, this method cannot clear a field to null, and the id is
        // overwritten only when one is supplied.
        if (vo.getId() != null) {
            websitePictureDO.setId(vo.getId());
        }

        if (vo.getRemark() != null) {
            websitePictureDO.setRemark(vo.getRemark());
        }

        if (vo.getPicName() != null) {
            websitePictureDO.setPicName(vo.getPicName());
        }

        if (vo.getImgAlt() != null) {
            websitePictureDO.setImgAlt(vo.getImgAlt());
        }

        if (vo.getPosition() != null) {
            websitePictureDO.setPosition(vo.getPosition());
        }

        if (vo.getPicType() != null) {
            websitePictureDO.setPicType(vo.getPicType());
        }

        if (vo.getPicUrl() != null) {
            websitePictureDO.setPicUrl(vo.getPicUrl());
        }

        if (vo.getPicStatus() != null) {
            websitePictureDO.setPicStatus(vo.getPicStatus());
        }

        if (vo.getPicSort() != null) {
            websitePictureDO.setPicSort(vo.getPicSort());
        }

        if (vo.getUpdateFlag() != null) {
            websitePictureDO.setUpdateFlag(vo.getUpdateFlag());
        }

        if (vo.getLinkUrl() != null) {
            websitePictureDO.setLinkUrl(vo.getLinkUrl());
        }

        // This is the same String conversion as in saveVOToDO, applied only when a value is
        // present.
        if (vo.getLinkType() != null) {
            websitePictureDO.setLinkType(String.valueOf(vo.getLinkType()));
        }

        if (vo.getPicColor() != null) {
            websitePictureDO.setPicColor(vo.getPicColor());
        }

        if (vo.getRegion() != null) {
            websitePictureDO.setRegion(vo.getRegion());
        }

        // The begin and end times are handled separately, so updating one keeps the stored value
        // of the other. Their order is not compared here.
        if (vo.getAnnBeginTime() != null) {
            websitePictureDO.setAnnBeginTime(vo.getAnnBeginTime());
        }

        if (vo.getAnnEndTime() != null) {
            websitePictureDO.setAnnEndTime(vo.getAnnEndTime());
        }

        if (vo.getBranchCompany() != null) {
            websitePictureDO.setBranchCompany(vo.getBranchCompany());
        }

        if (vo.getTouristStatus() != null) {
            websitePictureDO.setTouristStatus(vo.getTouristStatus());
        }

        if (vo.getPicFileCode() != null) {
            websitePictureDO.setPicFileCode(vo.getPicFileCode());
        }

        if (vo.getPicFileName() != null) {
            websitePictureDO.setPicFileName(vo.getPicFileName());
        }

        if (vo.getPicFileCode1() != null) {
            websitePictureDO.setPicFileCode1(vo.getPicFileCode1());
        }

        if (vo.getPicFileName1() != null) {
            websitePictureDO.setPicFileName1(vo.getPicFileName1());
        }

        if (vo.getPicUrl1() != null) {
            websitePictureDO.setPicUrl1(vo.getPicUrl1());
        }
    }
}
