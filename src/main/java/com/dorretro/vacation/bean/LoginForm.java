package com.dorretro.vacation.bean;

/**
 * 列表元素类型（只作类型使用）
 */
public class LoginForm {
}
