/*
 * Gives SpiderWeibo records generic MyBatis-Plus CRUD queries through BaseMapper, adding no custom
 * SQL.
 */
package com.demo.lixy.vision.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.demo.lixy.vision.model.SpiderWeibo;

import org.springframework.stereotype.Repository;

@Repository
public interface SpiderWeiboMapper extends BaseMapper<SpiderWeibo> {
}
