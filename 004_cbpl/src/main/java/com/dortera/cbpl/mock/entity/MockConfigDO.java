/*
 * JPA entity mapped to table cbpl_mock_config, holding a mock's code, name and data text on top of
 * the id and audit columns inherited from BaseModel. Lombok generates chained setters, and
 * equality includes the inherited fields.
 */
package com.dortera.cbpl.mock.entity;

import com.dortera.yst.common.base.BaseModel;

import io.swagger.annotations.ApiModel;

import java.io.Serializable;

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

@Entity
@Table(name = "cbpl_mock_config")
@DynamicInsert
@DynamicUpdate
@org.hibernate.annotations.Table(appliesTo = "cbpl_mock_config", comment = "页面配置")
@ApiModel(value = "cbpl_mock_config", description = "页面配置")
@Data
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = true)
@ToString
public class MockConfigDO extends BaseModel implements Serializable {

    @Comment("mock编码")
    @Column
    private String mockCode;

    @Comment("mock名称")
    @Column
    private String mockName;

    @Comment("mock数据")
    @Column(columnDefinition = "TEXT")
    private String mockData;

}
