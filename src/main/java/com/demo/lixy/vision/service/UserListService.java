/*
 * Reads every UserList record and returns each record's RSS URL, which RssWeiboService uses as the
 * list of feeds to poll.
 */
package com.demo.lixy.vision.service;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.demo.lixy.vision.mapper.UserListMapper;
import com.demo.lixy.vision.model.UserList;

import java.util.List;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class UserListService {

    @Autowired
    private UserListMapper userListMapper;

    public List<String> getRssUrl(){
        // An empty wrapper adds no conditions, so selectList returns all records; null or repeated
        // URLs pass through unchanged.
        QueryWrapper<UserList> wrapper = new QueryWrapper<>();
        List<UserList> userLists = userListMapper.selectList(wrapper);
        return userLists.stream().map(UserList::getRssUrl).collect(Collectors.toList());
    }

}
