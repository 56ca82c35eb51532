package model.dao;

import java.util.ArrayList;

import model.pojo.Camera;

import standard.StandardException;

/**
 * Operações de banco de dados do Camera
 */
public interface CameraDAO {

    Camera create(Camera camera) throws StandardException;

    Camera restore(Camera camera) throws StandardException;

    void update(Camera camera) throws StandardException;

    void delete(Camera camera) throws StandardException;

    ArrayList<Camera> listAll() throws StandardException;
}
