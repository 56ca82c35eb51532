package model.dao;

import java.util.ArrayList;

import model.pojo.Usuario;

import standard.StandardException;

/**
 * Operações de banco de dados do Usuario
 */
public interface UsuarioDAO {

    Usuario create(Usuario usuario) throws StandardException;

    Usuario restore(Usuario usuario) throws StandardException;

    void update(Usuario usuario) throws StandardException;

    void delete(Usuario usuario) throws StandardException;

    ArrayList<Usuario> listAll() throws StandardException;
}
