package com.belnevo.haohuo.belnevo.bean;

public class ShareBean {
}
