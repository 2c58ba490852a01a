/*
 * JPA entity mapped to table sys_platform_website_picture, whose table comment labels it a
 * homepage carousel; each row holds one picture's display, link, background, scheduling and file
 * fields. Lombok generates accessors, chained setters that return this, and equals/hashCode that
 * include BaseEntity's state. DynamicInsert and DynamicUpdate make Hibernate build SQL per row,
 * writing only non-null columns on insert and only changed columns on update.
 */
package com.dortera.cbpl.web.picture.entity;

import com.dortera.cbpl.tool.db.entity.BaseEntity;

import java.io.Serializable;
import java.time.LocalDateTime;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Table;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;
import lombok.experimental.Accessors;
import org.hibernate.annotations.Comment;
import org.hibernate.annotations.DynamicInsert;
import org.hibernate.annotations.DynamicUpdate;

/**
 * 动态更新
 * 动态增加
 */
@Data
@ToString
@Entity
@Table(name = "sys_platform_website_picture")
@org.hibernate.annotations.Table(appliesTo = "sys_platform_website_picture",comment = "首页轮播")
@DynamicInsert
@DynamicUpdate
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = true)
public class WebsitePictureDO extends BaseEntity implements Serializable {

    /**
     * A fixed serialVersionUID keeps serialized instances readable after compatible changes to the
     * class.
     */
    private static final long serialVersionUID = 4285402378475915213L;

    @Column
    @Comment(value = "图片名称")
    private String picName;

    @Column(length = 80)
    @Comment(value = "缺省标题")
    private String imgAlt;

    /**
     * UDC[COM:PIC_POSITION]
     */
    @Column(length = 20)
    @Comment(value = "位置 UDC[COM:PIC_POSITION]")
    private String position;

    @Column(length = 20)
    @Comment(value = "类型")
    private String picType;

    /**
     * nullable = false puts NOT NULL on this column in the generated schema, so every saved row
     * needs a picture url.
     */
    @Column(nullable = false)
    @Comment(value = "地址")
    private String picUrl;

    @Column(length = 20)
    @Comment(value = "状态，是否显示")
    private String picStatus;

    /**
     * Integer rather than int, so a row may have no sort value.
     */
    @Column
    @Comment(value = "序号")
    private Integer picSort;

    @Column(length = 20)
    @Comment(value = "是否替代")
    private String updateFlag;

    @Column
    @Comment(value = "跳转链接")
    private String linkUrl;

    /**
     * UDC[COM:PIC_LINK_TYPE]
     */
    @Column(length = 40)
    @Comment(value = "链接类型 UDC[COM:PIC_LINK_TYPE]")
    private String linkType;

    @Column(length = 40)
    @Comment(value = "颜色")
    private String picColor;

    @Column(length = 80)
    @Comment(value = "背景图片名称")
    private String backPicName;

    @Column(length = 200)
    @Comment(value = "背景图片地址")
    private String backPicAddr;

    @Column(length = 100)
    @Comment(value = "区域")
    private String region;

    /**
     * LocalDateTime maps to a timestamp column with no time zone.
     */
    @Column
    @Comment(value = "广告滚动起始日期")
    private LocalDateTime annBeginTime;

    @Column
    @Comment(value = "广告滚动结束日期")
    private LocalDateTime annEndTime;

    @Column(length = 100)
    @Comment(value = "分公司")
    private String branchCompany;

    @Column(length = 100)
    @Comment(value = "游客默认显示状态")
    private String touristStatus;

    @Column(length = 100)
    @Comment(value = "图片编码")
    private String picFileCode;

    /**
     * This column allows up to 1000 characters, while backPicName allows only 80.
     */
    @Column(length = 1000)
    @Comment(value = "图片名称")
    private String picFileName;

    /**
     * The same code, name and url set again as a second independent set of columns.
     */
    @Column(length = 100)
    @Comment(value = "图片编码1")
    private String picFileCode1;

    @Column(length = 1000)
    @Comment(value = "图片名称1")
    private String picFileName1;

    @Column(length = 200)
    @Comment(value = "地址1")
    private String picUrl1;
}
