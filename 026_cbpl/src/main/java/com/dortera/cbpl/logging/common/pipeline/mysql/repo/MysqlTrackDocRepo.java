/*
 * Spring Data JPA repository giving standard CRUD on log record entities with Long ids.
 */
package com.dortera.cbpl.logging.common.pipeline.mysql.repo;

import com.dortera.cbpl.logging.common.pipeline.mysql.entity.TrackDocDO;

import org.springframework.data.jpa.repository.JpaRepository;

public interface MysqlTrackDocRepo extends JpaRepository<TrackDocDO, Long> {

}
