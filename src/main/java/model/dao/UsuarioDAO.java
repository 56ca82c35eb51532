package model.dao;

import java.util.ArrayList;

import model.pojo.Usuario;

import standard.StandardException;

/**
 * Operações de banco de dados do Usuario
 */
public interface UsuarioDAO {

    ArrayList<Usuario> listAll() throws StandardException;
}
