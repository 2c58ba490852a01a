/*
 * Serializable response object that carries one picture record's display data back to API clients.
 * Lombok's @Data generates getters, setters, equals, hashCode and toString for every field. Most
 * fields carry Swagger annotations that describe them in the generated API docs.
 */
package com.dortera.cbpl.web.picture.vo.resp;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;
import java.time.LocalDateTime;

/**
 * 图片管理 Response VO
 */
@Data
public class PictureRespVO implements Serializable {
    /**
     * Fixed version id keeps serialized instances compatible while it stays unchanged; changing it
     * makes previously serialized data unreadable.
     */
    private static final long serialVersionUID = 3705699373284533604L;


    @ApiModelProperty("id")
    private Long id;

    @ApiModelProperty("图片名称")
    private String picName;

    @ApiModelProperty("缺省标题")
    private String imgAlt;

    @ApiModelProperty("位置 UDC[COM:PIC_POSITION]")
    private String position;

    /**
     * Unlike most fields, this one has no ApiModelProperty, so the API docs show it without a
     * description.
     */
    private String positionName;

    @ApiModelProperty("类型")
    private String picType;

    @ApiModelProperty("地址, not null")
    private String picUrl;

    @ApiModelProperty("状态")
    private String picStatus;

    @ApiModelProperty("序号")
    private Integer picSort;

    @ApiModelProperty("备注")
    private String remark;

    @ApiModelProperty("是否替代")
    private String updateFlag;

    @ApiModelProperty("链接类型 UDC[COM:PIC_LINK_TYPE]")
    private String linkType;
    /**
     * Also has no ApiModelProperty description.
     */
    private String linkTypeName;

    @ApiModelProperty("跳转链接")
    private String linkUrl;

    @ApiModelProperty("颜色")
    private String picColor;

    @ApiModelProperty("区域")
    private String region;

    @ApiModelProperty("区域name")
    private String regionName;

    @ApiModelProperty("分公司")
    private String branchCompany;

    @ApiModelProperty("分公司name")
    private String branchCompanyName;

    /**
     * LocalDateTime carries no time zone, so the begin and end times depend on the zone that the
     * producer and the client assume.
     */
    @ApiModelProperty("广告滚动起始日期")
    private LocalDateTime annBeginTime;

    @ApiModelProperty("广告滚动结束日期")
    private LocalDateTime annEndTime;

    @ApiModelProperty("游客默认显示状态")
    private String touristStatus;


    /**
     * The six link URL parts are independent fields, and nothing in this class joins them into
     * linkUrl.
     */
    @ApiModelProperty("linkUrlPart1")
    private String linkUrlPart1;
    @ApiModelProperty("linkUrlPart2")
    private String linkUrlPart2;
    @ApiModelProperty("linkUrlPart3")
    private String linkUrlPart3;
    @ApiModelProperty("linkUrlPart4")
    private String linkUrlPart4;
    @ApiModelProperty("linkUrlPart5")
    private String linkUrlPart5;
    @ApiModelProperty("linkUrlPart6")
    private String linkUrlPart6;

    @ApiModelProperty("图片编码")
    private String picFileCode;

    @ApiModelProperty("图片名称")
    private String picFileName;

    @ApiModelProperty("图片编码1")
    private String picFileCode1;

    @ApiModelProperty("图片名称1")
    private String picFileName1;

    @ApiModelProperty("图片连接1")
    private String picUrl1;


}
