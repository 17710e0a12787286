package com.branelia.sgqlz.uc.model;

//SKELETON
public abstract class TimedEvent {
}
