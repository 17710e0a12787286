package com.branelia.sgqlz.uc.model;

//SKELETON
public class InviteInfo {
}
