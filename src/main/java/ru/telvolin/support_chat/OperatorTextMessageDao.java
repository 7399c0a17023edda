package ru.telvolin.support_chat;

/** The service table's DAO as the database hands it out ({@link CommonMessageDao} implements it). */
public interface OperatorTextMessageDao {
}
