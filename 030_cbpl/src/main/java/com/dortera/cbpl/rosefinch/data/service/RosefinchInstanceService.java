/*
 * Declares reads and writes for task execution instances: paged listing, unpaged filtered listing,
 * lookup by id, update, save (returning the new id) and two kinds of delete.
 */
package com.dortera.cbpl.rosefinch.data.service;

import com.dortera.cbpl.rosefinch.data.vo.param.RosefinchInstanceDeleteParamVO;
import com.dortera.cbpl.rosefinch.data.vo.param.RosefinchInstancePagingParamVO;
import com.dortera.cbpl.rosefinch.data.vo.param.RosefinchInstanceQueryParamVO;
import com.dortera.cbpl.rosefinch.data.vo.param.RosefinchInstanceSaveParamVO;
import com.dortera.cbpl.rosefinch.data.vo.resp.RosefinchInstanceDetailVO;
import com.dortera.cbpl.rosefinch.data.vo.resp.RosefinchInstancePagingVO;
import com.dortera.cbpl.rosefinch.data.vo.resp.RosefinchInstanceRespVO;
import com.dortera.cbpl.tool.db.PagingVO;

import java.util.List;

public interface RosefinchInstanceService {

  /**
   * Returns a PagingVO page of summary rows rather than full detail objects.
   */
  PagingVO<RosefinchInstancePagingVO> rosefinchInstancePageBy(RosefinchInstancePagingParamVO rosefinchInstancePageParamVO);

  /**
   * Returns every match as a plain list with no paging, so the filter fields decide how many rows
   * come back.
   */
  List<RosefinchInstanceRespVO> queryRosefinchInstance(RosefinchInstanceQueryParamVO rosefinchInstanceQueryParamVO);

  /**
   * id查询
   */
  RosefinchInstanceDetailVO rosefinchInstanceById(Long id);

  /**
   * 修改
   */
  void update(RosefinchInstanceSaveParamVO rosefinchInstanceParamVO);

  /**
   * 新增
   */
  Long save(RosefinchInstanceSaveParamVO rosefinchLogParamVO);

  /**
   * 删除实例
   */
  long deleteInstance(RosefinchInstanceDeleteParamVO rosefinchInstanceParamVO,String microserviceName);

  /**
   * Deletes by id and returns a List of String rather than a count, unlike deleteInstance, which
   * returns a long.
   */
  List<String> delete(List<Long> ids);
}
