package com.dortera.cbpl.tool.db.constant;

/**
 * ID编号生成策略常量
 */
public interface IdGeneratorStrategy {

    /**
     * phoenix 默认的ID生成策略实现类的全限定名
     */
    String DEFAULT = "com.dortera.cbpl.tool.db.generator.IdGenerator";
}
