/*
 * Gives UserList records the inherited BaseMapper CRUD queries, with no methods of its own.
 */
package com.demo.lixy.vision.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.demo.lixy.vision.model.UserList;

import org.springframework.stereotype.Repository;

@Repository
public interface UserListMapper extends BaseMapper<UserList> {
}
