/*
 * Maps one row of the infinity_router table to a JPA entity describing an HTTP interface: its
 * code, name, request method, URL, URL parse method, auth method, body parameters and response
 * type, plus links to an auth record and a group. Lombok supplies getters, toString and an
 * equals/hashCode that also compares the BaseEntity fields. The hand-written setters return this
 * so a row can be built in one chained expression. With DynamicInsert and DynamicUpdate, Hibernate
 * writes only non-null columns on insert and only changed columns on update.
 */
package com.dortera.cbpl.infinity.server.router.entity;

import com.dortera.cbpl.infinity.server.router.enums.AuthMethod;
import com.dortera.cbpl.infinity.server.router.enums.ParseMethod;
import com.dortera.cbpl.infinity.server.router.enums.ResponseType;
import com.dortera.cbpl.tool.db.entity.BaseEntity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.Table;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;
import org.hibernate.annotations.Comment;
import org.hibernate.annotations.DynamicInsert;
import org.hibernate.annotations.DynamicUpdate;
import org.springframework.web.bind.annotation.RequestMethod;

/**
 * @Description: 接口定义表
 */
@Getter
@ToString
@EqualsAndHashCode(callSuper = true)
@Entity
@Table(name = "infinity_router")
@org.hibernate.annotations.Table(appliesTo = "infinity_router", comment = "接口定义表")
@DynamicInsert
@DynamicUpdate
public class InfinityRouterDO extends BaseEntity implements Serializable {

    /**
     * Kept fixed so serialized instances stay readable; changing it makes earlier serialized forms
     * fail to deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = -299135067584600769L;

    /**
     * 认证表id
     */
    @Column
    @Comment("认证表ID")
    private Long authId;

    /**
     * 分组id
     */
    @Column
    @Comment("分组ID")
    private Long groupId;

    /* 接口编码 */
    @Column
    @Comment("接口编码")
    private String routerCode;

    /* 接口名称 */
    @Column
    @Comment("接口名称")
    private String routerName;

    /* 请求方式 */
    @Column
    @Comment("请求方式")
    @Enumerated(EnumType.STRING)
    private RequestMethod requestMethod;

    /* 接口地址 */
    @Column
    @Comment("接口地址")
    private String url;

    /** 接口动作：用于标识接口用途 */
    @Column
    @Comment("接口动作：用于标识接口用途")
    private String action;

    /* 接口地址解析方式 */
    @Column
    @Comment("接口地址解析方式")
    @Enumerated(EnumType.STRING)
    private ParseMethod parseMethod;

    /* 认证方式 */
    @Column
    @Comment("认证方式")
    @Enumerated(EnumType.STRING)
    private AuthMethod authMethod;

    /**
     * body参数
     */
    @Column
    @Comment("body参数")
    private String bodyParam;

    /**
     * 返回值类型
     */
    @Column
    @Comment("返回值类型")
    @Enumerated(EnumType.STRING)
    private ResponseType responseType;

    /**
     * 是否需要授权认证
     */
    @Column
    @Comment("是否需要授权认证")
    private String isAuth;

    /**
     * JPA needs this public no-argument constructor to instantiate rows on load; Hibernate then
     * fills the fields, while callers fill them through the chained setters.
     */
    public InfinityRouterDO() {
    }

    /**
     * Each setter assigns one field as given, null included, and returns this, e.g. new
     * InfinityRouterDO().setAuthId(1L).setGroupId(2L); on insert a null field is left out of the
     * statement, so the column default applies.
     */
    public InfinityRouterDO setAuthId(final Long authId) {
        this.authId = authId;
        return this;
    }

    public InfinityRouterDO setGroupId(final Long groupId) {
        this.groupId = groupId;
        return this;
    }

    public InfinityRouterDO setRouterCode(final String routerCode) {
        this.routerCode = routerCode;
        return this;
    }

    public InfinityRouterDO setRouterName(final String routerName) {
        this.routerName = routerName;
        return this;
    }

    /**
     * Enum fields are stored by constant name (EnumType.STRING), so renaming a RequestMethod,
     * ParseMethod, AuthMethod or ResponseType constant leaves existing rows unreadable, while
     * reordering constants is harmless.
     */
    public InfinityRouterDO setRequestMethod(final RequestMethod requestMethod) {
        this.requestMethod = requestMethod;
        return this;
    }

    public InfinityRouterDO setUrl(final String url) {
        this.url = url;
        return this;
    }

    public InfinityRouterDO setAction(final String action) {
        this.action = action;
        return this;
    }

    public InfinityRouterDO setParseMethod(final ParseMethod parseMethod) {
        this.parseMethod = parseMethod;
        return this;
    }

    public InfinityRouterDO setAuthMethod(final AuthMethod authMethod) {
        this.authMethod = authMethod;
        return this;
    }

    public InfinityRouterDO setBodyParam(final String bodyParam) {
        this.bodyParam = bodyParam;
        return this;
    }

    public InfinityRouterDO setResponseType(final ResponseType responseType) {
        this.responseType = responseType;
        return this;
    }

    /**
     * isAuth is a free-form String column; no value range is enforced here, so any text, including
     * null, is accepted.
     */
    public InfinityRouterDO setIsAuth(final String isAuth) {
        this.isAuth = isAuth;
        return this;
    }
}
