package model.dao;

import model.pojo.Camera;

import standard.StandardException;

/**
 * Operações de banco de dados do Camera
 */
public interface CameraDAO {

    Camera restore(Camera camera) throws StandardException;
}
