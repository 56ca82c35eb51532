package model.facade;

import java.util.ArrayList;

import model.dao.CameraDAO;
import model.derby.CameraDAOImpl;
import model.pojo.Camera;

/**
 * Fachada das operações do Camera: repassa as chamadas à implementação do CameraDAO
 */
public class CameraFacade {

    private static final CameraDAO dao = new CameraDAOImpl();

    public static Camera create(Camera camera) {
        return dao.create(camera);
    }

    public static Camera restore(Camera camera) {
        return dao.restore(camera);
    }

    public static void update(Camera camera) {
        dao.update(camera);
    }

    public static void delete(Camera camera) {
        dao.delete(camera);
    }

    public static ArrayList<Camera> listAll() {
        return dao.listAll();
    }
}
