package model.facade;

import model.dao.CameraDAO;
import model.derby.CameraDAOImpl;
import model.pojo.Camera;

/**
 * Fachada das operações do Camera: repassa as chamadas à implementação do CameraDAO
 */
public class CameraFacade {

    private static final CameraDAO dao = new CameraDAOImpl();

    public static Camera restore(Camera camera) {
        return dao.restore(camera);
    }
}
