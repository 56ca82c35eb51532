package model.dao;

import java.util.ArrayList;

import model.pojo.Empresa;

import standard.StandardException;

/**
 * Operações de banco de dados do Empresa
 */
public interface EmpresaDAO {

    Empresa create(Empresa empresa) throws StandardException;

    Empresa restore(Empresa empresa) throws StandardException;

    void update(Empresa empresa) throws StandardException;

    void delete(Empresa empresa) throws StandardException;

    ArrayList<Empresa> listAll() throws StandardException;
}
