package com.demo.lixy.api;

/**
 * hello world 助手类
 * 
 */
public interface IHelloWorld {

	/**
	 * Declares no rule for a null name; implementations decide.
	 */
	public String sayHello(String name);

}
